/*
 * Stand-in for the app's native core (libmetaandroidd): the part shared by core.c and classes.c.
 * It has devices of the older product line (in setup mode, to migrate; core.c's table), a set-up one
 * joining its topology as a system that keeps its name, volume and mute (and its hardware settings,
 * hardware.c), and answers "no device" for any other; it does the work of the maker's account,
 * support-location and bug-report servers itself (core.c's last sections). No registry serves the
 * real core.
 */
#ifndef META_STANDIN_CORE_H
#define META_STANDIN_CORE_H

#include <jni.h>

/* What a NativeWrapper's _cppThiz points at in this stand-in. */
typedef struct Handle {
    const char *step;   /* current step of a scanner or manager, or a node's kind (enum constant name), NULL before any */
    jobject value;      /* a global reference the object keeps (e.g. a bug report's fallback serial) */
} Handle;

typedef struct ClassNatives {
    const char *name;
    const JNINativeMethod *methods;
    int count;
} ClassNatives;

extern const ClassNatives CLASS_NATIVES[];
extern const int CLASS_NATIVES_COUNT;

/*
 * Generic answers. Each is registered for methods whose arguments it does not read; a JNI
 * function may ignore trailing arguments (the caller passes and removes them on x86-64 and Arm64).
 */
void nothing(JNIEnv *env, jobject self);
jboolean no(JNIEnv *env, jobject self);
jboolean yes(JNIEnv *env, jobject self);
jint zero_int(JNIEnv *env, jobject self);
jlong zero_long(JNIEnv *env, jobject self);
jobject none(JNIEnv *env, jobject self);
jstring empty_string(JNIEnv *env, jobject self);
jobject empty_list(JNIEnv *env, jobject self);
jobject empty_set(JNIEnv *env, jobject self);
jobject empty_map(JNIEnv *env, jobject self);
jobject refused(JNIEnv *env, jobject self);
jobject done(JNIEnv *env, jobject self);
jobject held_value(JNIEnv *env, jobject self);
void new_handle(JNIEnv *env, jobject self);

/* The answers of single methods (core.c). */
jint app_init_jni(JNIEnv *env, jclass cls);
void app_set_env(JNIEnv *env, jobject self, jstring name, jstring value);
void app_run_event_loop(JNIEnv *env, jobject self, jstring name, jstring appDir, jobject assets);
void app_dump_state(JNIEnv *env, jclass cls);
void app_force_verbose_logging(JNIEnv *env, jobject self, jboolean forced);
jobject app_endpoint_resolver(JNIEnv *env, jobject self);
jboolean app_dispatch_timer(JNIEnv *env, jobject self, jint id);
void log_message(JNIEnv *env, jclass cls, jint level, jstring tag, jint tagId, jstring message);
void release_native(JNIEnv *env, jobject self, jlong cpp);
jobject global_topology(JNIEnv *env, jclass cls);
jobject coordinator_configurator_manager(JNIEnv *env, jobject self);
jobject scanner_step(JNIEnv *env, jobject self);
void scanner_abort(JNIEnv *env, jobject self);
jobject scanner_setup_devices_found(JNIEnv *env, jobject self);
jobject device_manager_update_coordinator(JNIEnv *env, jobject self);
jobject update_readiness(JNIEnv *env, jobject self);
void bug_report_initialize(JNIEnv *env, jobject self, jobject fallbackSerial);
void bug_report_set_fallback_serial(JNIEnv *env, jobject self, jobject fallbackSerial);
void gtps_initialize(JNIEnv *env, jobject self);
jobject gtps_known_installations(JNIEnv *env, jobject self);
jobject gtps_active_installation(JNIEnv *env, jobject self);
void gtps_set_active_installation(JNIEnv *env, jobject self, jobject installation);
jobject gtps_create_installation_and_set_active(JNIEnv *env, jobject self, jstring name);
jobject installation_id(JNIEnv *env, jobject self);
jstring installation_name(JNIEnv *env, jobject self);
jboolean installation_is_active(JNIEnv *env, jobject self);
jboolean installation_is_known(JNIEnv *env, jobject self);
jboolean installation_is_default(JNIEnv *env, jobject self);
jobject installation_type(JNIEnv *env, jobject self);
jlong installation_last_active(JNIEnv *env, jobject self);
jobject host_monitor_active_installation_id(JNIEnv *env, jobject self);
jstring browser_service_domain(JNIEnv *env, jobject self);
jstring browser_service_type(JNIEnv *env, jobject self);


/* Accounts, support locations and bug reports (core.c's last section). */
void log_keep(char level, const char *tag, const char *message);
void user_initialize(JNIEnv *env, jobject self);
jobject user_state(JNIEnv *env, jobject self);
jboolean user_is_password_valid(JNIEnv *env, jclass cls, jstring password);
jobject user_has_account(JNIEnv *env, jobject self, jstring email);
jobject user_create_account(JNIEnv *env, jobject self, jstring email, jstring password, jstring firstName,
                            jstring lastName, jboolean newsletter);
jobject user_login(JNIEnv *env, jobject self, jstring email, jstring password);
void user_logout(JNIEnv *env, jobject self);
jobject user_delete_account(JNIEnv *env, jobject self);
jstring user_email(JNIEnv *env, jobject self);
jstring user_first_name(JNIEnv *env, jobject self);
jstring user_last_name(JNIEnv *env, jobject self);
jboolean user_has_subscribed_newsletter(JNIEnv *env, jobject self);
jobject user_update_informations(JNIEnv *env, jobject self, jstring firstName, jstring lastName);
jobject user_subscribe_newsletter(JNIEnv *env, jobject self, jboolean subscribed);
jobject user_forgot_password(JNIEnv *env, jobject self, jstring email);
jobject user_reset_password(JNIEnv *env, jobject self, jstring code, jstring password, jstring confirmation);
jboolean user_should_present_registration_flow(JNIEnv *env, jobject self);
void user_skip_registration_flow(JNIEnv *env, jobject self);
jobject user_products(JNIEnv *env, jobject self);
jboolean user_is_registered(JNIEnv *env, jobject self, jstring serial);
jobject user_register_product(JNIEnv *env, jobject self, jstring serial);
jobject user_unregister_product(JNIEnv *env, jobject self, jstring serial);
jint product_id(JNIEnv *env, jobject self);
jstring product_date_of_purchase(JNIEnv *env, jobject self);
jstring call_center_country(JNIEnv *env, jobject self);
jstring call_center_language(JNIEnv *env, jobject self);
jstring call_center_country_code(JNIEnv *env, jobject self);
jstring call_center_language_code(JNIEnv *env, jobject self);
jstring call_center_phone_number(JNIEnv *env, jobject self);
jstring call_center_schedule(JNIEnv *env, jobject self);
jobject call_center_manager_suggested_locations(JNIEnv *env, jobject self);
jobject call_center_manager_other_locations(JNIEnv *env, jobject self);
void call_center_manager_save(JNIEnv *env, jobject self, jobject location);
jobject call_center_manager_saved_location(JNIEnv *env, jobject self);
jboolean bug_report_is_sending(JNIEnv *env, jobject self);
jobject bug_report_upload_metadata(JNIEnv *env, jobject self, jstring from, jstring subject, jstring message, jobject devices);
jobject bug_report_upload_logs(JNIEnv *env, jobject self, jobject key);
jobject bug_report_send(JNIEnv *env, jobject self, jstring from, jstring subject, jstring message);

/* The older-line devices: devices in setup mode and to migrate (core.c, its last section). */
void older_line_start(JNIEnv *env, jobject app);
void older_line_started(JNIEnv *env);
void older_line_timer(JNIEnv *env, jint id);
jobject coordinator_scanner_manager(JNIEnv *env, jobject self);
void scanner_start(JNIEnv *env, jobject self);
jobject scanner_migration_devices_found(JNIEnv *env, jobject self);
jobject device_list_devices(JNIEnv *env, jobject self);
jstring older_serial(JNIEnv *env, jobject self);
jstring older_migration_version(JNIEnv *env, jobject self);
jobject older_migration_type(JNIEnv *env, jobject self);
jobject older_migration_technology(JNIEnv *env, jobject self);
jobject older_migration_state(JNIEnv *env, jobject self);
jobject model_info_create(JNIEnv *env, jclass cls, jstring serial);
jstring model_info_eeee_code(JNIEnv *env, jobject self);
jstring model_info_model_name(JNIEnv *env, jobject self);
jboolean model_info_has_feature(JNIEnv *env, jobject self, jobject type);
jobject coordinator_start_setup(JNIEnv *env, jobject self, jobject device);
jobject setup_step(JNIEnv *env, jobject self);
void setup_start(JNIEnv *env, jobject self);
void setup_abort(JNIEnv *env, jobject self);
void setup_advance(JNIEnv *env, jobject self);
void setup_back(JNIEnv *env, jobject self);
void setup_use_ethernet(JNIEnv *env, jobject self);
void setup_use_wireless_methods(JNIEnv *env, jobject self);
void setup_use_next_method(JNIEnv *env, jobject self);
void setup_start_update(JNIEnv *env, jobject self);
void setup_set_credentials(JNIEnv *env, jobject self, jstring ssid, jstring password);
void setup_set_system_name(JNIEnv *env, jobject self, jstring name);
void setup_set_device_system(JNIEnv *env, jobject self, jobject system);
jobject setup_available_systems(JNIEnv *env, jobject self);
void setup_set_role(JNIEnv *env, jobject self, jobject role);
void setup_configure_as_standalone(JNIEnv *env, jobject self);
jobject setup_current_device_system(JNIEnv *env, jobject self);
jstring system_name(JNIEnv *env, jobject self);
jobject system_id(JNIEnv *env, jobject self);
jint system_number_of_devices(JNIEnv *env, jobject self);
jobject coordinator_start_migration(JNIEnv *env, jobject self, jobject device);
jobject migration_step(JNIEnv *env, jobject self);
jlong migration_bytes_required(JNIEnv *env, jobject self);
jstring migration_wifi_ssid(JNIEnv *env, jobject self);
void migration_start(JNIEnv *env, jobject self);
void migration_download(JNIEnv *env, jobject self);
void migration_advance(JNIEnv *env, jobject self);
void migration_abort(JNIEnv *env, jobject self);
void wifi_connected(JNIEnv *env, jobject self);
void wifi_failed_to_add_network(JNIEnv *env, jobject self);

/* The set-up older-line devices in the core's topology, and the migration's discovery (core.c's last sections). */
void migration_manager_initialize(JNIEnv *env, jobject self);
void migration_discovery_start(JNIEnv *env, jobject self);
void migration_discovery_stop(JNIEnv *env, jobject self);
jobject migration_manager_devices(JNIEnv *env, jobject self);
jobject topology_systems(JNIEnv *env, jobject self);
jobject topology_renderers(JNIEnv *env, jobject self);
jobject topology_groups(JNIEnv *env, jobject self);
jobject topology_get_system(JNIEnv *env, jobject self, jobject id);
jobject topology_get_renderer(JNIEnv *env, jobject self, jobject id);
jobject topology_get_group(JNIEnv *env, jobject self, jobject id);
jobject topology_group_for_renderer(JNIEnv *env, jobject self, jobject id);
jobject topology_group_for_system(JNIEnv *env, jobject self, jobject id);
jobject topology_renderer_for_host(JNIEnv *env, jobject self, jobject id);
jobject topology_join_group(JNIEnv *env, jobject self, jobject systems, jobject group);
jobject topology_create_group(JNIEnv *env, jobject self, jobject system);
jobject node_type(JNIEnv *env, jobject self);
jobject node_id(JNIEnv *env, jobject self);
jboolean node_contains_renderer(JNIEnv *env, jobject self, jobject id);
jobject node_renderer_ids(JNIEnv *env, jobject self);
jobject node_get_renderer(JNIEnv *env, jobject self, jobject id);
jobject node_renderers(JNIEnv *env, jobject self);
jobject group_get_system(JNIEnv *env, jobject self, jobject id);
jobject group_systems(JNIEnv *env, jobject self);
jboolean renderer_is_system_leader(JNIEnv *env, jobject self);
jboolean system_is_group_leader(JNIEnv *env, jobject self);
void sync_monitor_initialize(JNIEnv *env, jobject self, jobject topology);
jobject sync_find_systems(JNIEnv *env, jobject self, jobject id);
jobject source_target_types(JNIEnv *env, jobject self);
jobject renderer_host_id(JNIEnv *env, jobject self);
jobject renderer_group_id(JNIEnv *env, jobject self);
jobject held_renderer_id(JNIEnv *env, jobject self);
jobject host_monitor_get_host(JNIEnv *env, jobject self, jobject hostId);
void imasu_manager_initialize(JNIEnv *env, jobject self);
jobject imasu_manager_services(JNIEnv *env, jobject self);
jobject imasu_manager_find(JNIEnv *env, jobject self, jobject hostId);
jboolean imasu_manager_contains(JNIEnv *env, jobject self, jobject hostId);
jobject imasu_role(JNIEnv *env, jobject self);
jobject imasu_set_role(JNIEnv *env, jobject self, jobject role);
void source_monitor_initialize(JNIEnv *env, jobject self, jobject node);
jobject source_monitor_active_source(JNIEnv *env, jobject self);
jobject source_monitor_sources(JNIEnv *env, jobject self);
jobject source_id(JNIEnv *env, jobject self);
jobject source_host_id(JNIEnv *env, jobject self);
jstring source_name(JNIEnv *env, jobject self);
jobject source_type(JNIEnv *env, jobject self);
jobject source_source(JNIEnv *env, jobject self);
jobject source_sound_control(JNIEnv *env, jobject self);
jobject sound_targets(JNIEnv *env, jobject self);
jboolean sound_mute(JNIEnv *env, jobject self);
jint sound_volume(JNIEnv *env, jobject self);
jobject sound_set_mute(JNIEnv *env, jobject self, jboolean mute);
jobject sound_set_mute_with_target(JNIEnv *env, jobject self, jobject target, jboolean mute);
jobject sound_set_volume(JNIEnv *env, jobject self, jint volume);
jobject sound_set_volume_with_target(JNIEnv *env, jobject self, jobject target, jint volume);
jobject rename_create(JNIEnv *env, jclass cls, jstring name, jobject renderers);
jobject pair_create(JNIEnv *env, jclass cls, jstring name, jobject renderers, jobject target, jobject role);
jstring rename_name(JNIEnv *env, jobject self);
jobject rename_step(JNIEnv *env, jobject self);
void rename_start(JNIEnv *env, jobject self);

/* core.c's helpers that audio.c, hardware.c and products.c share. */
Handle *handle_of(JNIEnv *env, jobject wrapper);
void set_global(JNIEnv *env, jobject *slot, jobject value);
jobject wrap_keeping(JNIEnv *env, const char *className, jobject value);
jobject enum_constant(JNIEnv *env, const char *className, const char *constant);
const char *constant_name(JNIEnv *env, jobject constant, char *out, size_t size);
void tell(JNIEnv *env, jobject object, const char *method);
jstring system_property(JNIEnv *env, const char *name);
jboolean same_uuid(JNIEnv *env, jobject id, jobject other);
void list_add(JNIEnv *env, jobject list, jobject item);
void listener_keep(JNIEnv *env, jweak *slots, int *count, int max, jobject self);
void listeners_call(JNIEnv *env, jweak *slots, int count, const char *className, const char *method, const char *signature,
                    jobject first, jobject second);
void listeners_clear(JNIEnv *env, jweak *slots, int *count);

/* A set-up older-line system's audio settings and its source's configuration (audio.c). */
void older_audio_reset(JNIEnv *env);
void older_audio_added(JNIEnv *env, jobject device);
void older_audio_removed(JNIEnv *env, jobject device);
void audio_manager_initialize(JNIEnv *env, jobject self);
jobject audio_manager_settings(JNIEnv *env, jobject self);
jobject audio_manager_find(JNIEnv *env, jobject self, jobject systemId);
jboolean audio_manager_contains(JNIEnv *env, jobject self, jobject systemId);
jboolean audio_settings_valid(JNIEnv *env, jobject self);
jobject audio_settings_features(JNIEnv *env, jobject self);
jboolean audio_night_mode(JNIEnv *env, jobject self);
jobject audio_set_night_mode(JNIEnv *env, jobject self, jboolean nightMode);
jboolean audio_equalization_enabled(JNIEnv *env, jobject self);
jobject audio_equalization(JNIEnv *env, jobject self);
jobject audio_custom_equalization(JNIEnv *env, jobject self);
jobject audio_apply_equalization(JNIEnv *env, jobject self, jobject equalization);
jobject audio_equalization_limits(JNIEnv *env, jobject self);
jobject audio_equalization_preset(JNIEnv *env, jobject self);
jobject audio_set_equalization_preset(JNIEnv *env, jobject self, jobject preset);
jobject source_configuration(JNIEnv *env, jobject self);
jlong configuration_default_latency(JNIEnv *env, jobject self);
jlong configuration_minimum_latency(JNIEnv *env, jobject self);
jlong configuration_maximum_latency(JNIEnv *env, jobject self);
jlong configuration_latency(JNIEnv *env, jobject self);
jboolean configuration_can_change_latency(JNIEnv *env, jobject self);
jobject configuration_set_latency(JNIEnv *env, jobject self, jlong latency);
jobject configuration_audio_mode(JNIEnv *env, jobject self);
jobject configuration_available_audio_modes(JNIEnv *env, jobject self);
jobject configuration_set_audio_mode(JNIEnv *env, jobject self, jobject audioMode);
void copy_utf(JNIEnv *env, jstring string, char *out, size_t size);

/* What the set-up devices' hardware reads of the older-line devices (core.c), each by its index. */
int older_count(void);
int older_index_held(JNIEnv *env, jobject wrapper);
int older_index_set_up(JNIEnv *env, jobject id);
jboolean older_in_system(JNIEnv *env, int index, jobject id);
jboolean older_is_set_up(int index);
jobject older_kept(int index);
const char *older_serial_at(int index);
const char *older_version_at(int index);
const char *older_family_at(int index);
jobject older_host_id(JNIEnv *env, int index);
jobject older_source_id(JNIEnv *env, int index);
void older_topology_remove(JNIEnv *env, int index);
void older_accessory_removed(int index);

/*
 * The set-up older-line devices' hardware (a TV bar's microphone too; hardware.c): identify,
 * network, LED and microphone (canttouchthis), preferred interface (underthebridge), input
 * auto-switch (pacov3, twix, paula, iec958), a TV bar's room correction setup, power off and firmware (fresh).
 */
void hardware_start(JNIEnv *env);
void hardware_set_up(JNIEnv *env, int index);
jobject gtps_device_host_id(JNIEnv *env, jobject self);
jstring gtps_device_serial(JNIEnv *env, jobject self);
jobject gtps_device_network_description(JNIEnv *env, jobject self);
jobject gtps_device_identify(JNIEnv *env, jobject self);
jobject installation_all_devices(JNIEnv *env, jobject self);
jobject installation_device_by_host_id(JNIEnv *env, jobject self, jobject hostId);
jobject installation_device_by_serial(JNIEnv *env, jobject self, jstring serial);
jboolean installation_is_device_active(JNIEnv *env, jobject self, jobject device);
jboolean installation_is_available(JNIEnv *env, jobject self);
void service_manager_initialize(JNIEnv *env, jobject self);
jobject service_manager_services(JNIEnv *env, jobject self);
jobject service_manager_find(JNIEnv *env, jobject self, jobject hostId);
jboolean service_manager_contains(JNIEnv *env, jobject self, jobject hostId);
jobject ctt_features(JNIEnv *env, jobject self);
jobject ctt_available_led_modes(JNIEnv *env, jobject self);
jobject ctt_led_mode(JNIEnv *env, jobject self);
jobject ctt_microphone_status(JNIEnv *env, jobject self);
jobject ctt_set_led_mode(JNIEnv *env, jobject self, jobject mode);
jobject power_off(JNIEnv *env, jobject self, jobject id);
void hardware_timer(JNIEnv *env, jint id);
jboolean gtps_device_set_up(JNIEnv *env, jobject self);
jobject utb_audio_routing_policy(JNIEnv *env, jobject self);
jobject utb_set_audio_routing_policy(JNIEnv *env, jobject self, jobject policy);
jboolean input_is_auto_switch_enabled(JNIEnv *env, jobject self);
jobject input_set_auto_switch_enabled(JNIEnv *env, jobject self, jboolean enabled);
jobject input_source_id(JNIEnv *env, jobject self);
void update_coordinator_initialize(JNIEnv *env, jobject self);
jobject update_check(JNIEnv *env, jobject self);
jobject update_devices_list(JNIEnv *env, jobject self);
jobject update_devices_to_update(JNIEnv *env, jobject self);
jobject update_install(JNIEnv *env, jobject self);
jobject update_device_state(JNIEnv *env, jobject self);
jstring update_device_version(JNIEnv *env, jobject self);
jstring update_device_prepared_version(JNIEnv *env, jobject self);
jboolean update_device_can_update(JNIEnv *env, jobject self);

/* What products.c also reads and moves of the older-line devices (core.c). */
int older_index_of(JNIEnv *env, jstring serial);
jstring older_system_name(JNIEnv *env, int index);
void older_setup_locked(JNIEnv *env, int index);
void older_timer(JNIEnv *env, int id, int ms);
void older_source_added(JNIEnv *env, int index);

/* The older line's products: Twix, Manolo and Aerobase (products.c). */
void products_reset(JNIEnv *env);
void products_timer(JNIEnv *env, jint id);
jboolean product_has_specifics(JNIEnv *env, jobject manager);
jboolean product_accessory_set_up(JNIEnv *env, int index);
int product_accessory_index(JNIEnv *env, jobject hostId);
jboolean product_accessory_removed(JNIEnv *env, int index);
void configurator_initialize(JNIEnv *env, jobject self, jstring serial);
jobject configurator_host_id(JNIEnv *env, jobject self);
void configurator_lock(JNIEnv *env, jobject self);
void manolo_set_selected_source(JNIEnv *env, jobject self, jobject type);
jobject manolo_selected_source(JNIEnv *env, jobject self);
void manolo_set_target_system_id(JNIEnv *env, jobject self, jobject id);
jobject manolo_target_system_id(JNIEnv *env, jobject self);
void twix_set_orientation_mode(JNIEnv *env, jobject self, jobject mode);
jobject product_orientation_mode(JNIEnv *env, jobject self);
jobject product_device_orientation(JNIEnv *env, jobject self);
jobject twix_configuration_set_orientation_mode(JNIEnv *env, jobject self, jobject mode);
jboolean twix_is_room_correction_active(JNIEnv *env, jobject self);
jobject twix_reset_room_correction(JNIEnv *env, jobject self);
jboolean calibration_is_running(JNIEnv *env, jobject self);
jobject calibration_start(JNIEnv *env, jobject self);
jobject calibration_noise_analysis(JNIEnv *env, jobject self);
jobject calibration_calibrate(JNIEnv *env, jobject self);
jobject calibration_stop(JNIEnv *env, jobject self);
void installation_manager_initialize(JNIEnv *env, jobject self);
jobject installation_manager_devices(JNIEnv *env, jobject self);
jobject installation_manager_find(JNIEnv *env, jobject self, jobject id);
jobject installation_device_client(JNIEnv *env, jobject self);
jobject installation_client_host_id(JNIEnv *env, jobject self);
jstring installation_client_name(JNIEnv *env, jobject self);
/* A set-up Manolo's input configuration (products.c). */
void manolo_manager_initialize(JNIEnv *env, jobject self);
jobject manolo_manager_services(JNIEnv *env, jobject self);
jobject manolo_manager_find(JNIEnv *env, jobject self, jobject hostId);
jboolean manolo_manager_contains(JNIEnv *env, jobject self, jobject hostId);
int manolo_target_index(JNIEnv *env, int index);
jobject manolo_source_configuration(JNIEnv *env, jobject self);
jobject manolo_select_source(JNIEnv *env, jobject self, jobject type);
jobject manolo_phono(JNIEnv *env, jobject self);
jobject manolo_line(JNIEnv *env, jobject self);
jobject manolo_digital_left(JNIEnv *env, jobject self);
jobject manolo_digital_right(JNIEnv *env, jobject self);
jobject manolo_source_id(JNIEnv *env, jobject self);
jobject manolo_sensitivity_settings(JNIEnv *env, jobject self);
jlong manolo_sensitivity(JNIEnv *env, jobject self);
jobject manolo_set_sensitivity(JNIEnv *env, jobject self, jlong value);
jboolean manolo_auto_switch_available(JNIEnv *env, jobject self);
jboolean manolo_auto_switch_enabled(JNIEnv *env, jobject self);
jobject manolo_set_auto_switch(JNIEnv *env, jobject self, jboolean enabled);

#endif
