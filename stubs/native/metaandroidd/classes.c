/*
 * Stand-in for the app's native core (libmetaandroidd): every native method of the Java side, one
 * table per class, each bound to the core's answer: the older-line devices' for the setup, scanner
 * and migration classes and ModelInfo, a set-up device's for the topology (masterofpuppets), its
 * host, role (imaslave4u, kept as set), source and sound control, a rename or a pair (SystemCreator), groups and
 * synchronizability (cometogether), its system's audio settings and its source's configuration (audio.c), its
 * hardware (hardware.c: its installation's device and availability, LED and microphones, preferred interface, auto-switch, power-off
 * and firmware), the stand-in account, support-location and bug-report
 * servers' for theirs (core.c's last sections), otherwise the answer with no such device (see
 * core.c). The classes and signatures are those of the Java declarations.
 */
#include "core.h"

#define N(table) (int) (sizeof table / sizeof table[0])

static const JNINativeMethod blaze_installation_Device[] = {
    {"installationClient", "()Lio/zalvaro/getthepartystarted/Device;", installation_device_client},
    {"updateClient", "()Lio/zalvaro/fresh/Device;", none},
    {"configurationClient", "()Lio/zalvaro/imaslave4u/Configuration;", none},
    {"hostedSources", "()Ljava/util/List;", empty_list},
};

static const JNINativeMethod blaze_installation_DeviceManager[] = {
    {"initialize", "()V", installation_manager_initialize},
    {"devices", "()Ljava/util/Map;", installation_manager_devices},
    {"standaloneDevices", "()Ljava/util/List;", empty_list},
    {"findDevice", "(Ljava/util/UUID;)Lio/zalvaro/blaze/installation/Device;", installation_manager_find},
    {"updateCoordinator", "()Lio/zalvaro/fresh/UpdateCoordinatorManager;", device_manager_update_coordinator},
};

static const JNINativeMethod blaze_metric_AnalyticsManager[] = {
    {"startPlaybackSession", "()V", nothing},
    {"stopPlaybackSession", "()V", nothing},
    {"startSplashScreen", "()V", nothing},
    {"stopSplashScreen", "(Lio/zalvaro/blaze/metric/AnalyticsManager$LandingScreen;)V", nothing},
    {"clickPause", "()V", nothing},
    {"clickPlay", "()V", nothing},
    {"clickNext", "()V", nothing},
    {"clickPrevious", "()V", nothing},
    {"changeVolume", "()V", nothing},
    {"changeVolumeRocker", "()V", nothing},
    {"changeGroup", "()V", nothing},
    {"dumpTopology", "()V", nothing},
    {"startUpdate", "(Lio/zalvaro/blaze/metric/AnalyticsManager$UpdateContext;)V", nothing},
    {"updatePopupDismissed", "(Lio/zalvaro/blaze/metric/AnalyticsManager$UpdateOutcome;)V", nothing},
    {"updateDone", "(Z)V", nothing},
    {"steppedBackwardTroubleshooting", "()V", nothing},
    {"startSetup", "(Lio/zalvaro/blaze/metric/AnalyticsManager$SetupContext;Z)V", nothing},
    {"supportPresented", "(Lio/zalvaro/blaze/metric/AnalyticsManager$SupportMethod;)V", nothing},
    {"setupDone", "()V", nothing},
    {"troubleshootingPresented", "()V", nothing},
    {"troubleshootingDone", "()V", nothing},
    {"setVolume", "(I)V", nothing},
    {"setLatency", "(J)V", nothing},
    {"setNetworkInterface", "(Lio/zalvaro/blaze/metric/AnalyticsManager$NetworkPriority;)V", nothing},
};

static const JNINativeMethod blaze_setup_coordinator_SetupCoordinator[] = {
    {"initialize", "()V", new_handle},
    {"configuratorManager", "()Lio/zalvaro/blaze/setup/unconfigured/DeviceConfiguratorManager;", coordinator_configurator_manager},
    {"scannerManager", "()Lio/zalvaro/blaze/setup/scanner/ScannerManager;", coordinator_scanner_manager},
    {"startSetup", "(Lio/zalvaro/blaze/setup/unconfigured/Device;)Lio/zalvaro/blaze/setup/unconfigured/SetupManager;", coordinator_start_setup},
    {"startMigration", "(Lio/zalvaro/blaze/setup/migration/Device;)Lio/zalvaro/blaze/setup/migration/MigrationManager;", coordinator_start_migration},
};

static const JNINativeMethod blaze_setup_migration_Device[] = {
    {"type", "()Lio/zalvaro/blaze/setup/migration/Device$Type;", older_migration_type},
    {"serialNumber", "()Ljava/lang/String;", older_serial},
    {"version", "()Ljava/lang/String;", older_migration_version},
    {"technology", "()Lio/zalvaro/blaze/setup/migration/Device$Technology;", older_migration_technology},
    {"state", "()Lio/zalvaro/blaze/setup/migration/Device$State;", older_migration_state},
};

static const JNINativeMethod blaze_setup_migration_DeviceManager[] = {
    {"initialize", "()V", migration_manager_initialize},
    {"devices", "()Ljava/util/List;", migration_manager_devices},
    {"startBleDiscovery", "()V", migration_discovery_start},
    {"stopBleDiscovery", "()V", migration_discovery_stop},
    {"startLegacyDiscovery", "()V", migration_discovery_start},
    {"stopLegacyDiscovery", "()V", migration_discovery_stop},
    {"startSshDiscovery", "()V", migration_discovery_start},
    {"stopSshDiscovery", "()V", migration_discovery_stop},
};

static const JNINativeMethod blaze_setup_migration_MigrationManager[] = {
    {"step", "()Lio/zalvaro/blaze/setup/migration/MigrationManager$Step;", migration_step},
    {"bytesRequired", "()J", migration_bytes_required},
    {"wifiSsid", "()Ljava/lang/String;", migration_wifi_ssid},
    {"currentDevice", "()Lio/zalvaro/blaze/setup/migration/Device;", held_value},
    {"start", "()V", migration_start},
    {"advance", "()V", migration_advance},
    {"back", "()V", nothing},
    {"abort", "()V", migration_abort},
    {"download", "()V", migration_download},
    {"initialize", "(Lio/zalvaro/blaze/setup/migration/Device;I)V", new_handle},
};

static const JNINativeMethod blaze_setup_migration_WiFiConnector[] = {
    {"connected", "()V", wifi_connected},
    {"failedToAddNetwork", "()V", wifi_failed_to_add_network},
};

static const JNINativeMethod blaze_setup_scanner_ScannerManager[] = {
    {"step", "()Lio/zalvaro/blaze/setup/scanner/ScannerManager$Step;", scanner_step},
    {"migrationDevicesFound", "()Ljava/util/List;", scanner_migration_devices_found},
    {"setupDevicesFound", "()Lio/zalvaro/blaze/setup/unconfigured/DeviceList;", scanner_setup_devices_found},
    {"start", "()V", scanner_start},
    {"abort", "()V", scanner_abort},
    {"initialize", "()V", new_handle},
};

static const JNINativeMethod blaze_setup_unconfigured_Device[] = {
    {"isDialog", "()Z", no},
    {"serialNumber", "()Ljava/lang/String;", older_serial},
    {"canIdentify", "()Z", yes},
    {"attempts", "()I", zero_int},
    {"usesEthernet", "()Z", no},
    {"isOnNetwork", "()Z", yes},
    {"identify", "()V", nothing},
    {"startIdentifying", "()V", nothing},
    {"stopIdentifying", "()V", nothing},
};

static const JNINativeMethod blaze_setup_unconfigured_DeviceConfigurator[] = {
    {"hostId", "()Ljava/util/UUID;", configurator_host_id},
    {"serial", "()Ljava/lang/String;", older_serial},
    {"state", "()Lio/zalvaro/blaze/setup/unconfigured/DeviceConfigurator$State;", none},
    {"lockConfiguration", "()V", configurator_lock},
    {"resetConfiguration", "()V", nothing},
};

static const JNINativeMethod blaze_setup_unconfigured_DeviceConfiguratorManager[] = {
    {"addConfigurator", "(Lio/zalvaro/blaze/setup/unconfigured/DeviceConfigurator;)V", nothing},
    {"removeConfigurator", "(Ljava/lang/String;)V", nothing},
    {"configurator", "(Ljava/lang/String;)Lio/zalvaro/blaze/setup/unconfigured/DeviceConfigurator;", none},
    {"manoloConfigurator", "(Ljava/lang/String;)Lio/zalvaro/blaze/setup/unconfigured/ManoloConfigurator;", none},
};

static const JNINativeMethod blaze_setup_unconfigured_DeviceList[] = {
    {"devices", "()Ljava/util/List;", device_list_devices},
};

static const JNINativeMethod blaze_setup_unconfigured_ManoloConfigurator[] = {
    {"setSelectedSource", "(Lio/zalvaro/liveislife/manolo/client/SourceType;)V", manolo_set_selected_source},
    {"selectedSource", "()Lio/zalvaro/liveislife/manolo/client/SourceType;", manolo_selected_source},
    {"setTargetSystemId", "(Ljava/util/UUID;)V", manolo_set_target_system_id},
    {"targetSystemId", "()Ljava/util/UUID;", manolo_target_system_id},
    {"initialize", "(Ljava/lang/String;)V", configurator_initialize},
};

static const JNINativeMethod blaze_setup_unconfigured_SetupManager[] = {
    {"availableSystems", "()Ljava/util/List;", setup_available_systems},
    {"setRole", "(Lio/zalvaro/imaslave4u/Configuration$Role;)V", setup_set_role},
    {"setDeviceSystem", "(Lio/zalvaro/blaze/setup/unconfigured/System;)V", setup_set_device_system},
    {"currentDeviceSystem", "()Lio/zalvaro/blaze/setup/unconfigured/System;", setup_current_device_system},
    {"currentDevice", "()Lio/zalvaro/blaze/setup/unconfigured/Device;", held_value},
    {"setSystemName", "(Ljava/lang/String;)V", setup_set_system_name},
    {"setConfigurator", "(Lio/zalvaro/blaze/setup/unconfigured/DeviceConfigurator;)V", nothing},
    {"start", "()V", setup_start},
    {"configureAsStandalone", "()V", setup_configure_as_standalone},
    {"setCredentials", "(Ljava/lang/String;Ljava/lang/String;)V", setup_set_credentials},
    {"useEthernet", "()V", setup_use_ethernet},
    {"useWirelessMethods", "()V", setup_use_wireless_methods},
    {"useNextMethod", "()V", setup_use_next_method},
    {"startUpdate", "()V", setup_start_update},
    {"advance", "()V", setup_advance},
    {"back", "()V", setup_back},
    {"abort", "()V", setup_abort},
    {"initialize", "(Lio/zalvaro/blaze/setup/unconfigured/Device;I)V", new_handle},
    {"step", "()Lio/zalvaro/blaze/setup/unconfigured/SetupManager$Step;", setup_step},
};

static const JNINativeMethod blaze_setup_unconfigured_System[] = {
    {"id", "()Ljava/util/UUID;", system_id},
    {"name", "()Ljava/lang/String;", system_name},
    {"numberOfDevices", "()I", system_number_of_devices},
    {"renderers", "()Ljava/util/Set;", empty_set},
    {"canAddDevice", "(Lio/zalvaro/blaze/setup/unconfigured/Device;)Z", no},
    {"contains", "(Ljava/util/UUID;)Z", no},
};

static const JNINativeMethod blaze_setup_unconfigured_TwixConfigurator[] = {
    {"deviceOrientation", "()Lio/zalvaro/imaslave4u/Configuration$DeviceOrientation;", product_device_orientation},
    {"setOrientationMode", "(Lio/zalvaro/imaslave4u/Configuration$OrientationMode;)V", twix_set_orientation_mode},
    {"initialize", "(Ljava/lang/String;)V", configurator_initialize},
};

static const JNINativeMethod blaze_source_BaseMonitor[] = {
    {"node", "()Lio/zalvaro/masterofpuppets/Node;", none},
    {"setNode", "(Lio/zalvaro/masterofpuppets/Node;)V", nothing},
    {"getSource", "(Ljava/util/UUID;)Lio/zalvaro/blaze/source/Source;", none},
    {"sources", "()Ljava/util/List;", source_monitor_sources},
};

static const JNINativeMethod blaze_source_NodeSourceMonitor[] = {
    {"initialize", "(Lio/zalvaro/masterofpuppets/Node;)V", source_monitor_initialize},
    {"activeSource", "()Lio/zalvaro/blaze/source/Source;", source_monitor_active_source},
};

static const JNINativeMethod blaze_source_Source[] = {
    {"source", "()Lio/zalvaro/sourceofall/Source;", source_source},
    {"name", "()Ljava/lang/String;", source_name},
    {"id", "()Ljava/util/UUID;", source_id},
    {"metadata", "()Lio/zalvaro/sourceofall/Metadata;", none},
    {"playback", "()Lio/zalvaro/sourceofall/Playback;", none},
    {"configuration", "()Lio/zalvaro/sourceofall/Configuration;", source_configuration},
    {"soundControl", "()Lio/zalvaro/sourceofall/SoundControl;", source_sound_control},
    {"topology", "()Lio/zalvaro/sourceofall/Topology;", none},
};

static const JNINativeMethod blaze_support_CallCenter[] = {
    {"language", "()Ljava/lang/String;", call_center_language},
    {"country", "()Ljava/lang/String;", call_center_country},
    {"languageCode", "()Ljava/lang/String;", call_center_language_code},
    {"countryCode", "()Ljava/lang/String;", call_center_country_code},
    {"phoneNumber", "()Ljava/lang/String;", call_center_phone_number},
    {"schedule", "()Ljava/lang/String;", call_center_schedule},
};

static const JNINativeMethod blaze_support_CallCenterManager[] = {
    {"initialize", "()V", new_handle},
    {"savedLocation", "()Lio/zalvaro/async/Task;", call_center_manager_saved_location},
    {"otherLocations", "()Lio/zalvaro/async/Task;", call_center_manager_other_locations},
    {"suggestedLocations", "()Lio/zalvaro/async/Task;", call_center_manager_suggested_locations},
    {"save", "(Lio/zalvaro/blaze/support/CallCenter;)V", call_center_manager_save},
    {"refresh", "()Lio/zalvaro/async/Task;", done},
};

static const JNINativeMethod blaze_topology_SystemCreator[] = {
    {"create", "(Ljava/lang/String;Ljava/util/List;)Lio/zalvaro/blaze/topology/SystemCreator;", rename_create},
    {"createWithRole", "(Ljava/lang/String;Ljava/util/List;Ljava/util/UUID;Lio/zalvaro/imaslave4u/Configuration$Role;)Lio/zalvaro/blaze/topology/SystemCreator;", pair_create},
    {"name", "()Ljava/lang/String;", rename_name},
    {"renderers", "()Ljava/util/List;", node_renderers},
    {"start", "()V", rename_start},
    {"cancel", "()V", nothing},
    {"step", "()Lio/zalvaro/blaze/topology/SystemCreator$Step;", rename_step},
};

static const JNINativeMethod blaze_troubleshooting_InstallationTroubleshoot[] = {
    {"done", "()V", nothing},
    {"start", "()V", nothing},
    {"step", "()Lio/zalvaro/blaze/troubleshooting/InstallationTroubleshoot$Step;", none},
    {"initialize", "()V", new_handle},
};

static const JNINativeMethod blaze_troubleshooting_PacoTroubleshoot[] = {
    {"advance", "()V", nothing},
    {"back", "()V", nothing},
    {"done", "()V", nothing},
    {"playingSound", "(Z)V", nothing},
    {"retry", "()V", nothing},
    {"skip", "()V", nothing},
    {"start", "()V", nothing},
    {"step", "()Lio/zalvaro/blaze/troubleshooting/PacoTroubleshoot$Step;", none},
    {"useEthernet", "()V", nothing},
    {"initialize", "(Lio/zalvaro/blaze/setup/scanner/ScannerManager;)V", new_handle},
};

static const JNINativeMethod blaze_troubleshooting_PaulaTroubleshoot[] = {
    {"advance", "()V", nothing},
    {"back", "()V", nothing},
    {"done", "()V", nothing},
    {"ledIsInState", "(Lio/zalvaro/blaze/troubleshooting/PaulaTroubleshoot$LedState;)V", nothing},
    {"start", "()V", nothing},
    {"step", "()Lio/zalvaro/blaze/troubleshooting/PaulaTroubleshoot$Step;", none},
    {"initialize", "()V", new_handle},
};

static const JNINativeMethod blaze_troubleshooting_ProductTroubleshoot[] = {
    {"step", "()Lio/zalvaro/blaze/troubleshooting/ProductTroubleshoot$Step;", none},
    {"start", "()V", nothing},
    {"advance", "()V", nothing},
    {"back", "()V", nothing},
    {"ledIsInState", "(Lio/zalvaro/blaze/troubleshooting/ProductTroubleshoot$LedState;)V", nothing},
    {"done", "()V", nothing},
    {"initialize", "()V", new_handle},
};

static const JNINativeMethod blaze_user_Product[] = {
    {"dateOfPurchase", "()Ljava/lang/String;", product_date_of_purchase},
    {"id", "()I", product_id},
    {"serialNumber", "()Ljava/lang/String;", held_value},
    {"store", "()Ljava/lang/String;", empty_string},
};

static const JNINativeMethod blaze_user_User[] = {
    {"isPasswordValid", "(Ljava/lang/String;)Z", user_is_password_valid},
    {"createAccount", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Z)Lio/zalvaro/async/Task;", user_create_account},
    {"deleteAccount", "()Lio/zalvaro/async/Task;", user_delete_account},
    {"email", "()Ljava/lang/String;", user_email},
    {"firstName", "()Ljava/lang/String;", user_first_name},
    {"forgotPassword", "(Ljava/lang/String;)Lio/zalvaro/async/Task;", user_forgot_password},
    {"hasAccount", "(Ljava/lang/String;)Lio/zalvaro/async/Task;", user_has_account},
    {"hasSubscribedNewsletter", "()Z", user_has_subscribed_newsletter},
    {"isRegistered", "(Ljava/lang/String;)Z", user_is_registered},
    {"lastName", "()Ljava/lang/String;", user_last_name},
    {"login", "(Ljava/lang/String;Ljava/lang/String;)Lio/zalvaro/async/Task;", user_login},
    {"logout", "()V", user_logout},
    {"products", "()Ljava/util/Map;", user_products},
    {"registerProduct", "(Ljava/lang/String;)Lio/zalvaro/async/Task;", user_register_product},
    {"resetPassword", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Lio/zalvaro/async/Task;", user_reset_password},
    {"shouldPresentRegistrationFlow", "()Z", user_should_present_registration_flow},
    {"skipRegistrationFlow", "()V", user_skip_registration_flow},
    {"state", "()Lio/zalvaro/blaze/user/User$State;", user_state},
    {"subscribeNewsletter", "(Z)Lio/zalvaro/async/Task;", user_subscribe_newsletter},
    {"unregisterProduct", "(Ljava/lang/String;)Lio/zalvaro/async/Task;", user_unregister_product},
    {"updateUserInformations", "(Ljava/lang/String;Ljava/lang/String;)Lio/zalvaro/async/Task;", user_update_informations},
    {"initialize", "()V", user_initialize},
};

static const JNINativeMethod blue_Configuration[] = {
    {"hostId", "()Ljava/util/UUID;", none},
    {"sourceId", "()Ljava/util/UUID;", none},
    {"currentPeerDevice", "()Lio/zalvaro/blue/PeerDevice;", none},
    {"hasRemoteDevice", "()Z", no},
    {"isDiscoverable", "()Z", no},
    {"discoverabilityDuration", "()I", zero_int},
    {"startDiscoverability", "()Lio/zalvaro/async/Task;", refused},
    {"stopDiscoverability", "()Lio/zalvaro/async/Task;", refused},
};

static const JNINativeMethod blue_ConfigurationManager[] = {
    {"initialize", "()V", new_handle},
    {"services", "()Ljava/util/List;", empty_list},
    {"find", "(Ljava/util/UUID;)Lio/zalvaro/blue/Configuration;", none},
    {"contains", "(Ljava/util/UUID;)Z", no},
    {"reload", "()V", nothing},
};

static const JNINativeMethod blue_PeerDevice[] = {
    {"address", "()Ljava/lang/String;", empty_string},
    {"friendlyName", "()Ljava/lang/String;", empty_string},
    {"isConnected", "()Z", no},
    {"isPaired", "()Z", no},
};

static const JNINativeMethod canttouchthis_Configuration[] = {
    {"hostId", "()Ljava/util/UUID;", gtps_device_host_id},
    {"features", "()Ljava/util/Set;", ctt_features},
    {"availableLedModes", "()Ljava/util/Set;", ctt_available_led_modes},
    {"ledMode", "()Lio/zalvaro/canttouchthis/LedMode;", ctt_led_mode},
    {"microphoneStatus", "()Lio/zalvaro/canttouchthis/MicrophoneStatus;", ctt_microphone_status},
    {"setLedMode", "(Lio/zalvaro/canttouchthis/LedMode;)Lio/zalvaro/async/Task;", ctt_set_led_mode},
};

static const JNINativeMethod canttouchthis_ConfigurationManager[] = {
    {"initialize", "()V", service_manager_initialize},
    {"services", "()Ljava/util/List;", service_manager_services},
    {"find", "(Ljava/util/UUID;)Lio/zalvaro/canttouchthis/Configuration;", service_manager_find},
    {"contains", "(Ljava/util/UUID;)Z", service_manager_contains},
    {"reload", "()V", nothing},
};

static const JNINativeMethod canttouchthis_PowerManager[] = {
    {"initialize", "()V", new_handle},
    {"resetToFactory", "(Ljava/util/UUID;)Lio/zalvaro/async/Task;", refused},
    {"reboot", "(Ljava/util/UUID;)Lio/zalvaro/async/Task;", refused},
    {"powerOff", "(Ljava/util/UUID;)Lio/zalvaro/async/Task;", power_off},
};

static const JNINativeMethod collector_BugReport[] = {
    {"initialize", "(Lio/zalvaro/collector/BugReport$FallbackSerial;)V", bug_report_initialize},
    {"send", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Lio/zalvaro/async/Task;", bug_report_send},
    {"getFallbackSerial", "()Lio/zalvaro/collector/BugReport$FallbackSerial;", held_value},
    {"setFallbackSerial", "(Lio/zalvaro/collector/BugReport$FallbackSerial;)V", bug_report_set_fallback_serial},
    {"isSending", "()Z", bug_report_is_sending},
    {"uploadMetadata", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/util/List;)Lio/zalvaro/async/Task;", bug_report_upload_metadata},
    {"uploadLogs", "(Lio/zalvaro/collector/StorageKey;)Lio/zalvaro/async/Task;", bug_report_upload_logs},
};

static const JNINativeMethod cometogether_GroupManager[] = {
    {"initialize", "(Lio/zalvaro/masterofpuppets/Topology;)V", new_handle},
    {"join", "(Ljava/util/List;Lio/zalvaro/masterofpuppets/Group;)Lio/zalvaro/async/Task;", refused},
    {"eject", "(Lio/zalvaro/masterofpuppets/System;)Lio/zalvaro/async/Task;", refused},
    {"ejectLeader", "(Lio/zalvaro/masterofpuppets/Group;)Lio/zalvaro/async/Task;", refused},
};

static const JNINativeMethod cometogether_SynchronizabilityMonitor[] = {
    {"initialize", "(Lio/zalvaro/masterofpuppets/Topology;)V", sync_monitor_initialize},
    {"findSystemsSynchronizableWith", "(Ljava/util/UUID;)Ljava/util/List;", sync_find_systems},
};

static const JNINativeMethod discovery_BlazeBrowserDelegate[] = {
    {"initialize", "()V", new_handle},
    {"updateService", "(Lio/zalvaro/discovery/BlazeServiceInfo;)V", nothing},
    {"removeService", "(Ljava/util/UUID;)V", nothing},
    {"serviceDomain", "()Ljava/lang/String;", browser_service_domain},
    {"serviceType", "()Ljava/lang/String;", browser_service_type},
};

static const JNINativeMethod fresh_Device[] = {
    {"id", "()Ljava/util/UUID;", gtps_device_host_id},
    {"state", "()Lio/zalvaro/fresh/Device$State;", update_device_state},
    {"updateForced", "()Z", no},
    {"updateRequired", "()Z", no},
    {"currentVersion", "()Ljava/lang/String;", update_device_version},
    {"currentFullVersion", "()Ljava/lang/String;", update_device_version},
    {"preparedVersion", "()Ljava/lang/String;", update_device_prepared_version},
    {"canUpdate", "()Z", update_device_can_update},
    {"updating", "()Z", no},
};

static const JNINativeMethod fresh_UpdateCoordinatorManager[] = {
    {"initialize", "()V", update_coordinator_initialize},
    {"readiness", "()Lio/zalvaro/fresh/UpdateCoordinatorManager$Readiness;", update_readiness},
    {"isForced", "()Z", no},
    {"isSkipped", "()Z", no},
    {"isRequiredAtSetup", "()Z", no},
    {"isDisabled", "()Z", no},
    {"checkDelayedForUpdate", "()Lio/zalvaro/async/Task;", update_check},
    {"checkForUpdate", "()Lio/zalvaro/async/Task;", update_check},
    {"devicesList", "()Ljava/util/List;", update_devices_list},
    {"devicesToUpdate", "()Ljava/util/List;", update_devices_to_update},
    {"temporaryDisable", "()Lio/zalvaro/async/Task;", refused},
    {"skipUpdate", "()Lio/zalvaro/async/Task;", refused},
    {"update", "()Lio/zalvaro/async/Task;", update_install},
    {"waitForUpdate", "(Ljava/util/UUID;)Lio/zalvaro/async/Task;", refused},
};

static const JNINativeMethod getthepartystarted_Device[] = {
    {"hostId", "()Ljava/util/UUID;", gtps_device_host_id},
    {"name", "()Ljava/lang/String;", installation_client_name},
    {"serialNumber", "()Ljava/lang/String;", gtps_device_serial},
    {"requiresSystem", "()Z", no},
    {"isConfigured", "()Z", gtps_device_set_up},
    {"isAvailable", "()Z", gtps_device_set_up},
    {"lastSeen", "()J", zero_long},
    {"networkDescription", "()Lio/zalvaro/getthepartystarted/NetworkDescription;", gtps_device_network_description},
    {"primaryMacAddress", "()[B", none},
    {"identify", "()Lio/zalvaro/async/Task;", gtps_device_identify},
};

static const JNINativeMethod getthepartystarted_GtpsManager[] = {
    {"knownInstallations", "()Ljava/util/List;", gtps_known_installations},
    {"availableInstallations", "()Ljava/util/List;", empty_list},
    {"createInstallationAndSetActive", "(Ljava/lang/String;)Lio/zalvaro/getthepartystarted/Installation;", gtps_create_installation_and_set_active},
    {"activeInstallation", "()Lio/zalvaro/getthepartystarted/Installation;", gtps_active_installation},
    {"setActiveInstallation", "(Lio/zalvaro/getthepartystarted/Installation;)V", gtps_set_active_installation},
    {"initialize", "()V", gtps_initialize},
};

static const JNINativeMethod getthepartystarted_Installation[] = {
    {"id", "()Ljava/util/UUID;", installation_id},
    {"name", "()Ljava/lang/String;", installation_name},
    {"isActive", "()Z", installation_is_active},
    {"isKnown", "()Z", installation_is_known},
    {"isAvailable", "()Z", installation_is_available},
    {"isDefault", "()Z", installation_is_default},
    {"type", "()Lio/zalvaro/getthepartystarted/Installation$Type;", installation_type},
    {"lastActive", "()J", installation_last_active},
    {"lastAvailable", "()J", zero_long},
    {"allDevices", "()Ljava/util/List;", installation_all_devices},
    {"activeDevices", "()Ljava/util/List;", installation_all_devices},
    {"getDeviceByHostId", "(Ljava/util/UUID;)Lio/zalvaro/getthepartystarted/Device;", installation_device_by_host_id},
    {"getDeviceBySerialNumber", "(Ljava/lang/String;)Lio/zalvaro/getthepartystarted/Device;", installation_device_by_serial},
    {"isDeviceActive", "(Lio/zalvaro/getthepartystarted/Device;)Z", installation_is_device_active},
};

static const JNINativeMethod imaslave4u_Configuration[] = {
    {"hostId", "()Ljava/util/UUID;", renderer_host_id},
    {"rendererId", "()Ljava/util/UUID;", held_renderer_id},
    {"role", "()Lio/zalvaro/imaslave4u/Configuration$Role;", imasu_role},
    {"volumeOffset", "()I", zero_int},
    {"deviceOrientation", "()Lio/zalvaro/imaslave4u/Configuration$DeviceOrientation;", product_device_orientation},
    {"orientationMode", "()Lio/zalvaro/imaslave4u/Configuration$OrientationMode;", product_orientation_mode},
    {"isRoomCorrectionActive", "()Z", twix_is_room_correction_active},
    {"setRole", "(Lio/zalvaro/imaslave4u/Configuration$Role;)Lio/zalvaro/async/Task;", imasu_set_role},
    {"setVolumeOffset", "(I)Lio/zalvaro/async/Task;", refused},
    {"setOrientationMode", "(Lio/zalvaro/imaslave4u/Configuration$OrientationMode;)Lio/zalvaro/async/Task;", twix_configuration_set_orientation_mode},
    {"resetRoomCorrection", "()Lio/zalvaro/async/Task;", twix_reset_room_correction},
};

static const JNINativeMethod imaslave4u_ConfigurationManager[] = {
    {"initialize", "()V", imasu_manager_initialize},
    {"services", "()Ljava/util/List;", imasu_manager_services},
    {"find", "(Ljava/util/UUID;)Lio/zalvaro/imaslave4u/Configuration;", imasu_manager_find},
    {"contains", "(Ljava/util/UUID;)Z", imasu_manager_contains},
};

static const JNINativeMethod imaslave4u_Playback[] = {
    {"hostId", "()Ljava/util/UUID;", none},
    {"rendererId", "()Ljava/util/UUID;", none},
    {"isAudioStreamMute", "()Z", no},
    {"setIsAudioStreamMute", "(Z)Lio/zalvaro/async/Task;", refused},
};

static const JNINativeMethod imaslave4u_PlaybackManager[] = {
    {"initialize", "()V", new_handle},
    {"isEmpty", "()Z", yes},
    {"size", "()I", zero_int},
    {"reload", "()V", nothing},
    {"services", "()Ljava/util/List;", empty_list},
    {"find", "(Ljava/util/UUID;)Lio/zalvaro/imaslave4u/Playback;", none},
    {"contains", "(Ljava/util/UUID;)Z", no},
};

static const JNINativeMethod imaslave4u_RoomCorrectionSetup[] = {
    {"hostId", "()Ljava/util/UUID;", gtps_device_host_id},
    {"isRunning", "()Z", calibration_is_running},
    {"start", "()Lio/zalvaro/async/Task;", calibration_start},
    {"calibrate", "()Lio/zalvaro/async/Task;", calibration_calibrate},
    {"stop", "()Lio/zalvaro/async/Task;", calibration_stop},
    {"noiseAnalysis", "()Lio/zalvaro/async/Task;", calibration_noise_analysis},
};

static const JNINativeMethod imaslave4u_RoomCorrectionSetupManager[] = {
    {"initialize", "()V", service_manager_initialize},
    {"reload", "()V", nothing},
    {"services", "()Ljava/util/List;", service_manager_services},
    {"find", "(Ljava/util/UUID;)Lio/zalvaro/imaslave4u/RoomCorrectionSetup;", service_manager_find},
    {"contains", "(Ljava/util/UUID;)Z", service_manager_contains},
};

static const JNINativeMethod lightblue_local_BluetoothDeviceDiscoveryAgent[] = {
    {"deviceFound", "(Ljava/lang/String;Ljava/lang/String;II[B)V", nothing},
};

static const JNINativeMethod liveislife_iec958_client_Configuration[] = {
    {"isAutoSwitchEnabled", "()Z", input_is_auto_switch_enabled},
    {"setIsAutoSwitchEnabled", "(Z)Lio/zalvaro/async/Task;", input_set_auto_switch_enabled},
    {"sourceId", "()Ljava/util/UUID;", input_source_id},
    {"sourceName", "()Ljava/lang/String;", source_name},
    {"hostId", "()Ljava/util/UUID;", gtps_device_host_id},
};

static const JNINativeMethod liveislife_iec958_client_ConfigurationManager[] = {
    {"contains", "(Ljava/util/UUID;)Z", service_manager_contains},
    {"services", "()Ljava/util/List;", service_manager_services},
    {"find", "(Ljava/util/UUID;)Lio/zalvaro/liveislife/iec958/client/Configuration;", service_manager_find},
    {"initialize", "()V", service_manager_initialize},
};

static const JNINativeMethod liveislife_manolo_client_AnalogProperties[] = {
    {"isAutoSwitchAvailable", "()Z", no},
    {"isAutoSwitchEnabled", "()Z", no},
    {"sensitivitySettings", "()Lio/zalvaro/liveislife/manolo/client/SensitivitySettings;", manolo_sensitivity_settings},
    {"sensitivity", "()J", manolo_sensitivity},
    {"setIsAutoSwitchEnabled", "(Z)Lio/zalvaro/async/Task;", refused},
    {"setSensitivity", "(J)Lio/zalvaro/async/Task;", manolo_set_sensitivity},
};

static const JNINativeMethod liveislife_manolo_client_Configuration[] = {
    {"selectSource", "(Lio/zalvaro/liveislife/manolo/client/SourceType;)Lio/zalvaro/async/Task;", manolo_select_source},
    {"selectedSource", "()Lio/zalvaro/liveislife/manolo/client/SourceType;", manolo_selected_source},
    {"phono", "()Lio/zalvaro/liveislife/manolo/client/AnalogProperties;", manolo_phono},
    {"line", "()Lio/zalvaro/liveislife/manolo/client/AnalogProperties;", manolo_line},
    {"digitalLeft", "()Lio/zalvaro/liveislife/manolo/client/DigitalProperties;", manolo_digital_left},
    {"digitalRight", "()Lio/zalvaro/liveislife/manolo/client/DigitalProperties;", manolo_digital_right},
    {"sourceId", "()Ljava/util/UUID;", manolo_source_id},
    {"sourceName", "()Ljava/lang/String;", empty_string},
    {"hostId", "()Ljava/util/UUID;", configurator_host_id},
};

static const JNINativeMethod liveislife_manolo_client_ConfigurationManager[] = {
    {"contains", "(Ljava/util/UUID;)Z", manolo_manager_contains},
    {"services", "()Ljava/util/List;", manolo_manager_services},
    {"find", "(Ljava/util/UUID;)Lio/zalvaro/liveislife/manolo/client/Configuration;", manolo_manager_find},
    {"initialize", "()V", manolo_manager_initialize},
};

static const JNINativeMethod liveislife_manolo_client_DigitalProperties[] = {
    {"isAutoSwitchAvailable", "()Z", manolo_auto_switch_available},
    {"isAutoSwitchEnabled", "()Z", manolo_auto_switch_enabled},
    {"setIsAutoSwitchEnabled", "(Z)Lio/zalvaro/async/Task;", manolo_set_auto_switch},
};

static const JNINativeMethod liveislife_pacov3_client_Configuration[] = {
    {"isAutoSwitchEnabled", "()Z", input_is_auto_switch_enabled},
    {"setIsAutoSwitchEnabled", "(Z)Lio/zalvaro/async/Task;", input_set_auto_switch_enabled},
    {"sourceId", "()Ljava/util/UUID;", input_source_id},
    {"sourceName", "()Ljava/lang/String;", source_name},
    {"hostId", "()Ljava/util/UUID;", gtps_device_host_id},
};

static const JNINativeMethod liveislife_pacov3_client_ConfigurationManager[] = {
    {"services", "()Ljava/util/List;", service_manager_services},
    {"find", "(Ljava/util/UUID;)Lio/zalvaro/liveislife/pacov3/client/Configuration;", service_manager_find},
    {"contains", "(Ljava/util/UUID;)Z", service_manager_contains},
    {"initialize", "()V", service_manager_initialize},
};

static const JNINativeMethod liveislife_paula_client_Configuration[] = {
    {"isAutoSwitchEnabled", "()Z", input_is_auto_switch_enabled},
    {"setIsAutoSwitchEnabled", "(Z)Lio/zalvaro/async/Task;", input_set_auto_switch_enabled},
    {"sourceId", "()Ljava/util/UUID;", input_source_id},
    {"sourceName", "()Ljava/lang/String;", source_name},
    {"hostId", "()Ljava/util/UUID;", gtps_device_host_id},
};

static const JNINativeMethod liveislife_paula_client_ConfigurationManager[] = {
    {"services", "()Ljava/util/List;", service_manager_services},
    {"find", "(Ljava/util/UUID;)Lio/zalvaro/liveislife/paula/client/Configuration;", service_manager_find},
    {"contains", "(Ljava/util/UUID;)Z", service_manager_contains},
    {"initialize", "()V", service_manager_initialize},
};

static const JNINativeMethod liveislife_twix_client_Configuration[] = {
    {"isAutoSwitchEnabled", "()Z", input_is_auto_switch_enabled},
    {"setIsAutoSwitchEnabled", "(Z)Lio/zalvaro/async/Task;", input_set_auto_switch_enabled},
    {"sourceId", "()Ljava/util/UUID;", input_source_id},
    {"sourceName", "()Ljava/lang/String;", source_name},
    {"hostId", "()Ljava/util/UUID;", gtps_device_host_id},
};

static const JNINativeMethod liveislife_twix_client_ConfigurationManager[] = {
    {"services", "()Ljava/util/List;", service_manager_services},
    {"find", "(Ljava/util/UUID;)Lio/zalvaro/liveislife/twix/client/Configuration;", service_manager_find},
    {"contains", "(Ljava/util/UUID;)Z", service_manager_contains},
    {"initialize", "()V", service_manager_initialize},
};

static const JNINativeMethod masterofpuppets_GlobalTopology[] = {
    {"initialize", "()V", nothing},
    {"topology", "()Lio/zalvaro/masterofpuppets/Topology;", global_topology},
    {"createSystem", "(Ljava/util/List;Ljava/lang/String;)Lio/zalvaro/async/Task;", refused},
    {"systems", "()Ljava/util/List;", topology_systems},
    {"removeSystemById", "(Ljava/util/UUID;)Lio/zalvaro/async/Task;", refused},
    {"removeSystem", "(Lio/zalvaro/masterofpuppets/System;)Lio/zalvaro/async/Task;", refused},
    {"renderers", "()Ljava/util/List;", topology_renderers},
    {"groups", "()Ljava/util/List;", topology_groups},
    {"createGroup", "(Lio/zalvaro/masterofpuppets/System;)Lio/zalvaro/async/Task;", topology_create_group},
    {"joinGroup", "(Ljava/util/List;Lio/zalvaro/masterofpuppets/Group;)Lio/zalvaro/async/Task;", topology_join_group},
    {"getGroup", "(Ljava/util/UUID;)Lio/zalvaro/masterofpuppets/Group;", topology_get_group},
    {"getSystem", "(Ljava/util/UUID;)Lio/zalvaro/masterofpuppets/System;", topology_get_system},
    {"getSystemForRendererId", "(Ljava/util/UUID;)Ljava/util/List;", empty_list},
    {"getRenderer", "(Ljava/util/UUID;)Lio/zalvaro/masterofpuppets/Renderer;", topology_get_renderer},
    {"getGroupForRendererId", "(Ljava/util/UUID;)Lio/zalvaro/masterofpuppets/Group;", topology_group_for_renderer},
    {"getGroupForSystemId", "(Ljava/util/UUID;)Lio/zalvaro/masterofpuppets/Group;", topology_group_for_system},
    {"getRendererForHostId", "(Ljava/util/UUID;)Lio/zalvaro/masterofpuppets/Renderer;", topology_renderer_for_host},
};

static const JNINativeMethod masterofpuppets_Group[] = {
    {"getSystem", "(Ljava/util/UUID;)Lio/zalvaro/masterofpuppets/System;", group_get_system},
    {"getRenderer", "(Ljava/util/UUID;)Lio/zalvaro/masterofpuppets/Renderer;", node_get_renderer},
    {"systems", "()Ljava/util/List;", group_systems},
    {"renderers", "()Ljava/util/List;", node_renderers},
    {"hasGroupLeader", "()Z", yes},
    {"toString", "()Ljava/lang/String;", system_name},
    {"rendererIds", "()Ljava/util/List;", node_renderer_ids},
};

static const JNINativeMethod masterofpuppets_Node[] = {
    {"isValid", "()Z", yes},
    {"type", "()Lio/zalvaro/masterofpuppets/Node$Type;", node_type},
    {"id", "()Ljava/util/UUID;", node_id},
    {"isAvailable", "()Z", yes},
    {"name", "()Ljava/lang/String;", system_name},
    {"containsRenderer", "(Ljava/util/UUID;)Z", node_contains_renderer},
    {"rendererIds", "()Ljava/util/List;", node_renderer_ids},
    {"toString", "()Ljava/lang/String;", system_name},
};

static const JNINativeMethod masterofpuppets_Renderer[] = {
    {"staticType", "()Lio/zalvaro/masterofpuppets/Node$Type;", none},
    {"hostId", "()Ljava/util/UUID;", renderer_host_id},
    {"groupId", "()Ljava/util/UUID;", renderer_group_id},
    {"isSystemLeader", "()Z", renderer_is_system_leader},
    {"containsRenderer", "(Ljava/util/UUID;)Z", node_contains_renderer},
    {"rendererIds", "()Ljava/util/List;", node_renderer_ids},
};

static const JNINativeMethod masterofpuppets_System[] = {
    {"staticType", "()Lio/zalvaro/masterofpuppets/Node$Type;", none},
    {"getRenderer", "(Ljava/util/UUID;)Lio/zalvaro/masterofpuppets/Renderer;", node_get_renderer},
    {"renderers", "()Ljava/util/List;", node_renderers},
    {"isGroupLeader", "()Z", system_is_group_leader},
};

static const JNINativeMethod masterofpuppets_Topology[] = {
    {"initialize", "(Ljava/util/UUID;)V", new_handle},
    {"createSystem", "(Ljava/util/List;Ljava/lang/String;)Lio/zalvaro/async/Task;", refused},
    {"systems", "()Ljava/util/List;", topology_systems},
    {"removeSystemById", "(Ljava/util/UUID;)Lio/zalvaro/async/Task;", refused},
    {"removeSystem", "(Lio/zalvaro/masterofpuppets/System;)Lio/zalvaro/async/Task;", refused},
    {"renderers", "()Ljava/util/List;", topology_renderers},
    {"groups", "()Ljava/util/List;", topology_groups},
    {"createGroup", "(Lio/zalvaro/masterofpuppets/System;)Lio/zalvaro/async/Task;", topology_create_group},
    {"joinGroup", "(Ljava/util/List;Lio/zalvaro/masterofpuppets/Group;)Lio/zalvaro/async/Task;", topology_join_group},
    {"getGroup", "(Ljava/util/UUID;)Lio/zalvaro/masterofpuppets/Group;", topology_get_group},
    {"getSystem", "(Ljava/util/UUID;)Lio/zalvaro/masterofpuppets/System;", topology_get_system},
    {"getSystemForRendererId", "(Ljava/util/UUID;)Ljava/util/List;", empty_list},
    {"getRenderer", "(Ljava/util/UUID;)Lio/zalvaro/masterofpuppets/Renderer;", topology_get_renderer},
    {"getGroupForRendererId", "(Ljava/util/UUID;)Lio/zalvaro/masterofpuppets/Group;", topology_group_for_renderer},
    {"getGroupForSystemId", "(Ljava/util/UUID;)Lio/zalvaro/masterofpuppets/Group;", topology_group_for_system},
    {"getRendererForHostId", "(Ljava/util/UUID;)Lio/zalvaro/masterofpuppets/Renderer;", topology_renderer_for_host},
};

static const JNINativeMethod qttools_android_Model[] = {
    {"parent", "()Lio/zalvaro/qttools/android/Model;", none},
    {"count", "()I", zero_int},
    {"children", "(I)Lio/zalvaro/qttools/android/Model;", none},
    {"canFetchMore", "(I)Z", no},
    {"stringProperty", "(Ljava/lang/String;I)Ljava/lang/String;", empty_string},
    {"integerProperty", "(Ljava/lang/String;I)I", zero_int},
    {"boolProperty", "(Ljava/lang/String;I)Z", no},
    {"bytesProperty", "(Ljava/lang/String;I)[B", none},
    {"urlProperty", "(Ljava/lang/String;I)Ljava/net/URL;", none},
    {"uuidProperty", "(Ljava/lang/String;I)Ljava/util/UUID;", none},
    {"setStringProperty", "(Ljava/lang/String;Ljava/lang/String;I)Z", no},
    {"setIntegerProperty", "(Ljava/lang/String;II)Z", no},
    {"setBoolProperty", "(Ljava/lang/String;ZI)Z", no},
    {"setBytesProperty", "(Ljava/lang/String;[BI)Z", no},
    {"setBytesListProperty", "(Ljava/lang/String;Ljava/util/List;I)Z", no},
    {"setUUIDProperty", "(Ljava/lang/String;Ljava/util/UUID;I)Z", no},
    {"setUrlProperty", "(Ljava/lang/String;Ljava/net/URL;I)Z", no},
    {"nativeFetchMore", "(I)V", nothing},
};

static const JNINativeMethod qttools_android_NativeWrapper[] = {
    {"releaseNative", "(J)V", release_native},
};

static const JNINativeMethod qttools_bluetooth_BleScanner[] = {
    {"deviceFound", "(Ljava/lang/String;Ljava/lang/String;[BI)V", nothing},
    {"scannerReady", "()V", nothing},
    {"scanStarted", "()V", nothing},
    {"scanStopped", "()V", nothing},
    {"scanFailed", "(Ljava/lang/String;)V", nothing},
    {"locationPermissionRequired", "()V", nothing},
    {"bluetoothDisabled", "()V", nothing},
    {"bleNotSupported", "()V", nothing},
};

static const JNINativeMethod roonraat_Metadata[] = {
    {"hostId", "()Ljava/util/UUID;", none},
    {"sourceId", "()Ljava/util/UUID;", none},
    {"brief", "()Ljava/lang/String;", empty_string},
    {"descriptionTitle", "()Ljava/lang/String;", empty_string},
    {"descriptionSubtitle", "()Ljava/lang/String;", empty_string},
    {"longDescriptionTitle", "()Ljava/lang/String;", empty_string},
    {"longDescriptionSubtitle", "()Ljava/lang/String;", empty_string},
    {"longDescriptionDetail", "()Ljava/lang/String;", empty_string},
};

static const JNINativeMethod roonraat_MetadataManager[] = {
    {"services", "()Ljava/util/List;", empty_list},
    {"find", "(Ljava/util/UUID;)Lio/zalvaro/roonraat/Metadata;", none},
    {"contains", "(Ljava/util/UUID;)Z", no},
    {"initialize", "()V", new_handle},
};

static const JNINativeMethod settingthesystem_consumer_AudioSettings[] = {
    {"features", "()Ljava/util/Set;", audio_settings_features},
    {"nightMode", "()Z", audio_night_mode},
    {"setNightMode", "(Z)Lio/zalvaro/async/Task;", audio_set_night_mode},
    {"equalizationEnabled", "()Z", audio_equalization_enabled},
    {"equalization", "()Ljava/util/Map;", audio_equalization},
    {"appliedEqualization", "()Ljava/util/Map;", audio_equalization},
    {"customEqualization", "()Ljava/util/Map;", audio_custom_equalization},
    {"applyEqualization", "(Ljava/util/Map;)Lio/zalvaro/async/Task;", audio_apply_equalization},
    {"equalizationLimits", "()Lio/zalvaro/settingthesystem/consumer/EqualizationLimits;", audio_equalization_limits},
    {"equalizationPreset", "()Lio/zalvaro/settingthesystem/consumer/EqualizationPreset;", audio_equalization_preset},
    {"appliedEqualizationPreset", "()Lio/zalvaro/settingthesystem/consumer/EqualizationPreset;", audio_equalization_preset},
    {"setEqualizationPreset", "(Lio/zalvaro/settingthesystem/consumer/EqualizationPreset;)Lio/zalvaro/async/Task;", audio_set_equalization_preset},
    {"balance", "()I", zero_int},
    {"setBalance", "(I)Lio/zalvaro/async/Task;", refused},
};

static const JNINativeMethod settingthesystem_consumer_AudioSettingsManager[] = {
    {"initialize", "()V", audio_manager_initialize},
    {"initializeWithSystemId", "(Ljava/util/UUID;)V", new_handle},
    {"settings", "()Ljava/util/List;", audio_manager_settings},
    {"contains", "(Ljava/util/UUID;)Z", audio_manager_contains},
    {"find", "(Ljava/util/UUID;)Lio/zalvaro/settingthesystem/consumer/AudioSettings;", audio_manager_find},
};

static const JNINativeMethod settingthesystem_consumer_Settings[] = {
    {"isValid", "()Z", audio_settings_valid},
    {"isWritable", "()Z", audio_settings_valid},
    {"systemId", "()Ljava/util/UUID;", system_id},
};

static const JNINativeMethod sourceofall_Configuration[] = {
    {"defaultVolume", "()I", zero_int},
    {"defaultLatency", "()J", configuration_default_latency},
    {"minimumLatency", "()J", configuration_minimum_latency},
    {"maximumLatency", "()J", configuration_maximum_latency},
    {"setDefaultVolume", "(I)Lio/zalvaro/async/Task;", refused},
    {"prettyName", "()Ljava/lang/String;", empty_string},
    {"canChangePrettyName", "()Z", no},
    {"setPrettyName", "(Ljava/lang/String;)Lio/zalvaro/async/Task;", refused},
    {"latency", "()J", configuration_latency},
    {"canChangeLatency", "()Z", configuration_can_change_latency},
    {"setLatency", "(J)Lio/zalvaro/async/Task;", configuration_set_latency},
    {"audioMode", "()Lio/zalvaro/sourceofall/AudioMode;", configuration_audio_mode},
    {"availableAudioModes", "()Ljava/util/Set;", configuration_available_audio_modes},
    {"setAudioMode", "(Lio/zalvaro/sourceofall/AudioMode;)Lio/zalvaro/async/Task;", configuration_set_audio_mode},
    {"appliedAudioMode", "()Lio/zalvaro/sourceofall/AppliedAudioMode;", none},
    {"supportedTargetTypes", "()Ljava/util/List;", source_target_types},
    {"playbackTargetSystemId", "()Ljava/util/UUID;", manolo_target_system_id},
    {"playbackTargetType", "()Lio/zalvaro/sourceofall/Configuration$TargetType;", none},
    {"remoteTargetType", "()Lio/zalvaro/sourceofall/Configuration$TargetType;", none},
    {"setPlaybackTarget", "(Lio/zalvaro/sourceofall/Configuration$TargetType;Ljava/util/UUID;)Lio/zalvaro/async/Task;", refused},
    {"setRemoteTargetType", "(Lio/zalvaro/sourceofall/Configuration$TargetType;)Lio/zalvaro/async/Task;", refused},
};

static const JNINativeMethod sourceofall_Metadata[] = {
    {"title", "()Ljava/lang/String;", empty_string},
    {"artist", "()Ljava/lang/String;", empty_string},
    {"album", "()Ljava/lang/String;", empty_string},
    {"albumArtist", "()Ljava/lang/String;", empty_string},
    {"composer", "()Ljava/lang/String;", empty_string},
    {"pictureUrl", "()Ljava/lang/String;", empty_string},
    {"audioCodec", "()Lio/zalvaro/sourceofall/AudioCodec;", none},
    {"audioQuality", "()Lio/zalvaro/sourceofall/AudioQuality;", none},
    {"audioTechnology", "()Lio/zalvaro/sourceofall/AudioTechnology;", none},
    {"channelCount", "()Lio/zalvaro/sourceofall/Metadata$ChannelCount;", none},
    {"duration", "()J", zero_long},
    {"genre", "()Ljava/lang/String;", empty_string},
    {"isStream", "()Z", no},
    {"picture", "()[B", none},
    {"pictureType", "()Lio/zalvaro/sourceofall/Metadata$PictureType;", none},
    {"mediaType", "()Lio/zalvaro/sourceofall/MediaType;", none},
};

static const JNINativeMethod sourceofall_Playback[] = {
    {"isReadyToPlay", "()Z", no},
    {"features", "()Lio/zalvaro/sourceofall/PlaybackFeatures;", none},
    {"duration", "()J", zero_long},
    {"position", "()J", zero_long},
    {"buffering", "()J", zero_long},
    {"preloading", "()I", zero_int},
    {"state", "()Lio/zalvaro/sourceofall/Playback$State;", none},
    {"play", "()Lio/zalvaro/async/Task;", refused},
    {"pause", "()Lio/zalvaro/async/Task;", refused},
    {"stop", "()Lio/zalvaro/async/Task;", refused},
    {"togglePause", "()Lio/zalvaro/async/Task;", refused},
    {"seek", "(J)Lio/zalvaro/async/Task;", refused},
    {"random", "()Z", no},
    {"setRandom", "(Z)Lio/zalvaro/async/Task;", refused},
    {"toggleRandom", "()Lio/zalvaro/async/Task;", refused},
    {"repeatMode", "()Lio/zalvaro/sourceofall/Playback$RepeatMode;", none},
    {"setRepeatMode", "(Lio/zalvaro/sourceofall/Playback$RepeatMode;)Lio/zalvaro/async/Task;", refused},
    {"toggleRepeat", "()Lio/zalvaro/async/Task;", refused},
    {"next", "()Lio/zalvaro/async/Task;", refused},
    {"previous", "()Lio/zalvaro/async/Task;", refused},
};

static const JNINativeMethod sourceofall_Service[] = {
    {"sourceId", "()Ljava/util/UUID;", source_id},
    {"hostId", "()Ljava/util/UUID;", source_host_id},
    {"name", "()Ljava/lang/String;", source_name},
    {"type", "()Lio/zalvaro/sourceofall/Source$SourceType;", source_type},
};

static const JNINativeMethod sourceofall_SoundControl[] = {
    {"isActive", "()Z", yes},
    {"mute", "()Z", sound_mute},
    {"muteWithTargetId", "(Ljava/util/UUID;)Z", sound_mute},
    {"targets", "()Ljava/util/List;", sound_targets},
    {"setMute", "(Z)Lio/zalvaro/async/Task;", sound_set_mute},
    {"setMuteWithTargetId", "(Ljava/util/UUID;Z)Lio/zalvaro/async/Task;", sound_set_mute_with_target},
    {"volume", "()I", sound_volume},
    {"volumeWithTargetId", "(Ljava/util/UUID;)I", sound_volume},
    {"setVolume", "(I)Lio/zalvaro/async/Task;", sound_set_volume},
    {"setVolumeWithTargetId", "(Ljava/util/UUID;I)Lio/zalvaro/async/Task;", sound_set_volume_with_target},
};

static const JNINativeMethod sourceofall_Source[] = {
    {"id", "()Ljava/util/UUID;", source_id},
    {"type", "()Lio/zalvaro/sourceofall/Source$SourceType;", source_type},
    {"name", "()Ljava/lang/String;", source_name},
    {"isSelected", "()Z", yes},
    {"lowIcon", "()Ljava/lang/String;", empty_string},
    {"mediumIcon", "()Ljava/lang/String;", empty_string},
    {"highIcon", "()Ljava/lang/String;", empty_string},
    {"select", "()Lio/zalvaro/async/Task;", done},
    {"unselect", "()Lio/zalvaro/async/Task;", refused},
};

static const JNINativeMethod sourceofall_Topology[] = {
    {"hasRenderer", "(Ljava/util/UUID;)Z", no},
    {"isActive", "()Z", no},
    {"renderers", "()Ljava/util/List;", empty_list},
};

static const JNINativeMethod tellmemore_DvltLog[] = {
    {"log", "(ILjava/lang/String;ILjava/lang/String;)V", log_message},
};

static const JNINativeMethod underthebridge_Configuration[] = {
    {"hostId", "()Ljava/util/UUID;", gtps_device_host_id},
    {"audioRoutingPolicy", "()Lio/zalvaro/underthebridge/Configuration$AudioRoutingPolicy;", utb_audio_routing_policy},
    {"setAudioRoutingPolicy", "(Lio/zalvaro/underthebridge/Configuration$AudioRoutingPolicy;)Lio/zalvaro/async/Task;", utb_set_audio_routing_policy},
};

static const JNINativeMethod underthebridge_ConfigurationManager[] = {
    {"initialize", "()V", service_manager_initialize},
    {"services", "()Ljava/util/List;", service_manager_services},
    {"find", "(Ljava/util/UUID;)Lio/zalvaro/underthebridge/Configuration;", service_manager_find},
    {"contains", "(Ljava/util/UUID;)Z", service_manager_contains},
    {"reload", "()V", nothing},
};

static const JNINativeMethod whatsup_EndpointResolver[] = {
    {"resolve", "(Ljava/util/UUID;)Ljava/util/Set;", empty_set},
};

static const JNINativeMethod whatsup_Host[] = {
    {"hostId", "()Ljava/util/UUID;", renderer_host_id},
    {"hostName", "()Ljava/lang/String;", system_name},
    {"serialNumber", "()Ljava/lang/String;", older_serial},
};

static const JNINativeMethod whatsup_HostMonitor[] = {
    {"initialize", "()V", new_handle},
    {"activeInstallationId", "()Ljava/util/UUID;", host_monitor_active_installation_id},
    {"hosts", "()Ljava/util/List;", empty_list},
    {"getHost", "(Ljava/util/UUID;)Lio/zalvaro/whatsup/Host;", host_monitor_get_host},
    {"getHostForInstallation", "(Ljava/util/UUID;Ljava/util/UUID;)Lio/zalvaro/whatsup/Host;", none},
    {"getSeenHost", "(Ljava/util/UUID;)Lio/zalvaro/whatsup/Host;", none},
};

static const JNINativeMethod whatsyourflava_ModelInfo[] = {
    {"create", "(Ljava/lang/String;)Lio/zalvaro/whatsyourflava/ModelInfo;", model_info_create},
    {"initialize", "(Ljava/lang/String;)V", new_handle},
    {"eeeeCode", "()Ljava/lang/String;", model_info_eeee_code},
    {"modelName", "()Ljava/lang/String;", model_info_model_name},
    {"hasFeature", "(Lio/zalvaro/whatsyourflava/Feature$Type;)Z", model_info_has_feature},
};

static const JNINativeMethod androidtools_base_Application[] = {
    {"initJNI", "()I", app_init_jni},
    {"setEnv", "(Ljava/lang/String;Ljava/lang/String;)V", app_set_env},
    {"runQtEventLoop", "(Ljava/lang/String;Ljava/lang/String;Landroid/content/res/AssetManager;)V", app_run_event_loop},
    {"dumpState", "()V", app_dump_state},
    {"enableCrashlyticsAppender", "(Z)V", nothing},
    {"forceVerboseLogging", "(Z)V", app_force_verbose_logging},
    {"resetNetworkDiscovery", "()V", nothing},
    {"endpointResolver", "()Lio/zalvaro/whatsup/EndpointResolver;", app_endpoint_resolver},
    {"dispatchTimer", "(I)Z", app_dispatch_timer},
};

static const JNINativeMethod meta_MetaApplication[] = {
    {"initFirebase", "()V", nothing},
};

static const JNINativeMethod meta_MetaSetup[] = {
    {"configureScanner", "(Lio/zalvaro/blaze/setup/scanner/ScannerManager;)V", nothing},
};

static const JNINativeMethod blaze_setup_dos_utils_SetupConfigurator[] = {
    {"configure", "(Lio/zalvaro/blaze/setup/scanner/ScannerManager;)V", nothing},
};

const ClassNatives CLASS_NATIVES[] = {
    {"io/zalvaro/blaze/installation/Device", blaze_installation_Device, N(blaze_installation_Device)},
    {"io/zalvaro/blaze/installation/DeviceManager", blaze_installation_DeviceManager, N(blaze_installation_DeviceManager)},
    {"io/zalvaro/blaze/metric/AnalyticsManager", blaze_metric_AnalyticsManager, N(blaze_metric_AnalyticsManager)},
    {"io/zalvaro/blaze/setup/coordinator/SetupCoordinator", blaze_setup_coordinator_SetupCoordinator, N(blaze_setup_coordinator_SetupCoordinator)},
    {"io/zalvaro/blaze/setup/migration/Device", blaze_setup_migration_Device, N(blaze_setup_migration_Device)},
    {"io/zalvaro/blaze/setup/migration/DeviceManager", blaze_setup_migration_DeviceManager, N(blaze_setup_migration_DeviceManager)},
    {"io/zalvaro/blaze/setup/migration/MigrationManager", blaze_setup_migration_MigrationManager, N(blaze_setup_migration_MigrationManager)},
    {"io/zalvaro/blaze/setup/migration/WiFiConnector", blaze_setup_migration_WiFiConnector, N(blaze_setup_migration_WiFiConnector)},
    {"io/zalvaro/blaze/setup/scanner/ScannerManager", blaze_setup_scanner_ScannerManager, N(blaze_setup_scanner_ScannerManager)},
    {"io/zalvaro/blaze/setup/unconfigured/Device", blaze_setup_unconfigured_Device, N(blaze_setup_unconfigured_Device)},
    {"io/zalvaro/blaze/setup/unconfigured/DeviceConfigurator", blaze_setup_unconfigured_DeviceConfigurator, N(blaze_setup_unconfigured_DeviceConfigurator)},
    {"io/zalvaro/blaze/setup/unconfigured/DeviceConfiguratorManager", blaze_setup_unconfigured_DeviceConfiguratorManager, N(blaze_setup_unconfigured_DeviceConfiguratorManager)},
    {"io/zalvaro/blaze/setup/unconfigured/DeviceList", blaze_setup_unconfigured_DeviceList, N(blaze_setup_unconfigured_DeviceList)},
    {"io/zalvaro/blaze/setup/unconfigured/ManoloConfigurator", blaze_setup_unconfigured_ManoloConfigurator, N(blaze_setup_unconfigured_ManoloConfigurator)},
    {"io/zalvaro/blaze/setup/unconfigured/SetupManager", blaze_setup_unconfigured_SetupManager, N(blaze_setup_unconfigured_SetupManager)},
    {"io/zalvaro/blaze/setup/unconfigured/System", blaze_setup_unconfigured_System, N(blaze_setup_unconfigured_System)},
    {"io/zalvaro/blaze/setup/unconfigured/TwixConfigurator", blaze_setup_unconfigured_TwixConfigurator, N(blaze_setup_unconfigured_TwixConfigurator)},
    {"io/zalvaro/blaze/source/BaseMonitor", blaze_source_BaseMonitor, N(blaze_source_BaseMonitor)},
    {"io/zalvaro/blaze/source/NodeSourceMonitor", blaze_source_NodeSourceMonitor, N(blaze_source_NodeSourceMonitor)},
    {"io/zalvaro/blaze/source/Source", blaze_source_Source, N(blaze_source_Source)},
    {"io/zalvaro/blaze/support/CallCenter", blaze_support_CallCenter, N(blaze_support_CallCenter)},
    {"io/zalvaro/blaze/support/CallCenterManager", blaze_support_CallCenterManager, N(blaze_support_CallCenterManager)},
    {"io/zalvaro/blaze/topology/SystemCreator", blaze_topology_SystemCreator, N(blaze_topology_SystemCreator)},
    {"io/zalvaro/blaze/troubleshooting/InstallationTroubleshoot", blaze_troubleshooting_InstallationTroubleshoot, N(blaze_troubleshooting_InstallationTroubleshoot)},
    {"io/zalvaro/blaze/troubleshooting/PacoTroubleshoot", blaze_troubleshooting_PacoTroubleshoot, N(blaze_troubleshooting_PacoTroubleshoot)},
    {"io/zalvaro/blaze/troubleshooting/PaulaTroubleshoot", blaze_troubleshooting_PaulaTroubleshoot, N(blaze_troubleshooting_PaulaTroubleshoot)},
    {"io/zalvaro/blaze/troubleshooting/ProductTroubleshoot", blaze_troubleshooting_ProductTroubleshoot, N(blaze_troubleshooting_ProductTroubleshoot)},
    {"io/zalvaro/blaze/user/Product", blaze_user_Product, N(blaze_user_Product)},
    {"io/zalvaro/blaze/user/User", blaze_user_User, N(blaze_user_User)},
    {"io/zalvaro/blue/Configuration", blue_Configuration, N(blue_Configuration)},
    {"io/zalvaro/blue/ConfigurationManager", blue_ConfigurationManager, N(blue_ConfigurationManager)},
    {"io/zalvaro/blue/PeerDevice", blue_PeerDevice, N(blue_PeerDevice)},
    {"io/zalvaro/canttouchthis/Configuration", canttouchthis_Configuration, N(canttouchthis_Configuration)},
    {"io/zalvaro/canttouchthis/ConfigurationManager", canttouchthis_ConfigurationManager, N(canttouchthis_ConfigurationManager)},
    {"io/zalvaro/canttouchthis/PowerManager", canttouchthis_PowerManager, N(canttouchthis_PowerManager)},
    {"io/zalvaro/collector/BugReport", collector_BugReport, N(collector_BugReport)},
    {"io/zalvaro/cometogether/GroupManager", cometogether_GroupManager, N(cometogether_GroupManager)},
    {"io/zalvaro/cometogether/SynchronizabilityMonitor", cometogether_SynchronizabilityMonitor, N(cometogether_SynchronizabilityMonitor)},
    {"io/zalvaro/discovery/BlazeBrowserDelegate", discovery_BlazeBrowserDelegate, N(discovery_BlazeBrowserDelegate)},
    {"io/zalvaro/fresh/Device", fresh_Device, N(fresh_Device)},
    {"io/zalvaro/fresh/UpdateCoordinatorManager", fresh_UpdateCoordinatorManager, N(fresh_UpdateCoordinatorManager)},
    {"io/zalvaro/getthepartystarted/Device", getthepartystarted_Device, N(getthepartystarted_Device)},
    {"io/zalvaro/getthepartystarted/GtpsManager", getthepartystarted_GtpsManager, N(getthepartystarted_GtpsManager)},
    {"io/zalvaro/getthepartystarted/Installation", getthepartystarted_Installation, N(getthepartystarted_Installation)},
    {"io/zalvaro/imaslave4u/Configuration", imaslave4u_Configuration, N(imaslave4u_Configuration)},
    {"io/zalvaro/imaslave4u/ConfigurationManager", imaslave4u_ConfigurationManager, N(imaslave4u_ConfigurationManager)},
    {"io/zalvaro/imaslave4u/Playback", imaslave4u_Playback, N(imaslave4u_Playback)},
    {"io/zalvaro/imaslave4u/PlaybackManager", imaslave4u_PlaybackManager, N(imaslave4u_PlaybackManager)},
    {"io/zalvaro/imaslave4u/RoomCorrectionSetup", imaslave4u_RoomCorrectionSetup, N(imaslave4u_RoomCorrectionSetup)},
    {"io/zalvaro/imaslave4u/RoomCorrectionSetupManager", imaslave4u_RoomCorrectionSetupManager, N(imaslave4u_RoomCorrectionSetupManager)},
    {"io/zalvaro/lightblue/local/BluetoothDeviceDiscoveryAgent", lightblue_local_BluetoothDeviceDiscoveryAgent, N(lightblue_local_BluetoothDeviceDiscoveryAgent)},
    {"io/zalvaro/liveislife/iec958/client/Configuration", liveislife_iec958_client_Configuration, N(liveislife_iec958_client_Configuration)},
    {"io/zalvaro/liveislife/iec958/client/ConfigurationManager", liveislife_iec958_client_ConfigurationManager, N(liveislife_iec958_client_ConfigurationManager)},
    {"io/zalvaro/liveislife/manolo/client/AnalogProperties", liveislife_manolo_client_AnalogProperties, N(liveislife_manolo_client_AnalogProperties)},
    {"io/zalvaro/liveislife/manolo/client/Configuration", liveislife_manolo_client_Configuration, N(liveislife_manolo_client_Configuration)},
    {"io/zalvaro/liveislife/manolo/client/ConfigurationManager", liveislife_manolo_client_ConfigurationManager, N(liveislife_manolo_client_ConfigurationManager)},
    {"io/zalvaro/liveislife/manolo/client/DigitalProperties", liveislife_manolo_client_DigitalProperties, N(liveislife_manolo_client_DigitalProperties)},
    {"io/zalvaro/liveislife/pacov3/client/Configuration", liveislife_pacov3_client_Configuration, N(liveislife_pacov3_client_Configuration)},
    {"io/zalvaro/liveislife/pacov3/client/ConfigurationManager", liveislife_pacov3_client_ConfigurationManager, N(liveislife_pacov3_client_ConfigurationManager)},
    {"io/zalvaro/liveislife/paula/client/Configuration", liveislife_paula_client_Configuration, N(liveislife_paula_client_Configuration)},
    {"io/zalvaro/liveislife/paula/client/ConfigurationManager", liveislife_paula_client_ConfigurationManager, N(liveislife_paula_client_ConfigurationManager)},
    {"io/zalvaro/liveislife/twix/client/Configuration", liveislife_twix_client_Configuration, N(liveislife_twix_client_Configuration)},
    {"io/zalvaro/liveislife/twix/client/ConfigurationManager", liveislife_twix_client_ConfigurationManager, N(liveislife_twix_client_ConfigurationManager)},
    {"io/zalvaro/masterofpuppets/GlobalTopology", masterofpuppets_GlobalTopology, N(masterofpuppets_GlobalTopology)},
    {"io/zalvaro/masterofpuppets/Group", masterofpuppets_Group, N(masterofpuppets_Group)},
    {"io/zalvaro/masterofpuppets/Node", masterofpuppets_Node, N(masterofpuppets_Node)},
    {"io/zalvaro/masterofpuppets/Renderer", masterofpuppets_Renderer, N(masterofpuppets_Renderer)},
    {"io/zalvaro/masterofpuppets/System", masterofpuppets_System, N(masterofpuppets_System)},
    {"io/zalvaro/masterofpuppets/Topology", masterofpuppets_Topology, N(masterofpuppets_Topology)},
    {"io/zalvaro/qttools/android/Model", qttools_android_Model, N(qttools_android_Model)},
    {"io/zalvaro/qttools/android/NativeWrapper", qttools_android_NativeWrapper, N(qttools_android_NativeWrapper)},
    {"io/zalvaro/qttools/bluetooth/BleScanner", qttools_bluetooth_BleScanner, N(qttools_bluetooth_BleScanner)},
    {"io/zalvaro/roonraat/Metadata", roonraat_Metadata, N(roonraat_Metadata)},
    {"io/zalvaro/roonraat/MetadataManager", roonraat_MetadataManager, N(roonraat_MetadataManager)},
    {"io/zalvaro/settingthesystem/consumer/AudioSettings", settingthesystem_consumer_AudioSettings, N(settingthesystem_consumer_AudioSettings)},
    {"io/zalvaro/settingthesystem/consumer/AudioSettingsManager", settingthesystem_consumer_AudioSettingsManager, N(settingthesystem_consumer_AudioSettingsManager)},
    {"io/zalvaro/settingthesystem/consumer/Settings", settingthesystem_consumer_Settings, N(settingthesystem_consumer_Settings)},
    {"io/zalvaro/sourceofall/Configuration", sourceofall_Configuration, N(sourceofall_Configuration)},
    {"io/zalvaro/sourceofall/Metadata", sourceofall_Metadata, N(sourceofall_Metadata)},
    {"io/zalvaro/sourceofall/Playback", sourceofall_Playback, N(sourceofall_Playback)},
    {"io/zalvaro/sourceofall/Service", sourceofall_Service, N(sourceofall_Service)},
    {"io/zalvaro/sourceofall/SoundControl", sourceofall_SoundControl, N(sourceofall_SoundControl)},
    {"io/zalvaro/sourceofall/Source", sourceofall_Source, N(sourceofall_Source)},
    {"io/zalvaro/sourceofall/Topology", sourceofall_Topology, N(sourceofall_Topology)},
    {"io/zalvaro/tellmemore/DvltLog", tellmemore_DvltLog, N(tellmemore_DvltLog)},
    {"io/zalvaro/underthebridge/Configuration", underthebridge_Configuration, N(underthebridge_Configuration)},
    {"io/zalvaro/underthebridge/ConfigurationManager", underthebridge_ConfigurationManager, N(underthebridge_ConfigurationManager)},
    {"io/zalvaro/whatsup/EndpointResolver", whatsup_EndpointResolver, N(whatsup_EndpointResolver)},
    {"io/zalvaro/whatsup/Host", whatsup_Host, N(whatsup_Host)},
    {"io/zalvaro/whatsup/HostMonitor", whatsup_HostMonitor, N(whatsup_HostMonitor)},
    {"io/zalvaro/whatsyourflava/ModelInfo", whatsyourflava_ModelInfo, N(whatsyourflava_ModelInfo)},
    {"io/zalvaro/androidtools/base/Application", androidtools_base_Application, N(androidtools_base_Application)},
    {"io/zalvaro/meta/MetaApplication", meta_MetaApplication, N(meta_MetaApplication)},
    {"io/zalvaro/meta/MetaSetup", meta_MetaSetup, N(meta_MetaSetup)},
    {"io/zalvaro/blaze/setup/dos/utils/SetupConfigurator", blaze_setup_dos_utils_SetupConfigurator, N(blaze_setup_dos_utils_SetupConfigurator)},
};

const int CLASS_NATIVES_COUNT = N(CLASS_NATIVES);
