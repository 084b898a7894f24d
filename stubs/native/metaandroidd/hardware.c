/*
 * Stand-in for the app's native core (libmetaandroidd): the hardware of the set-up older-line
 * devices (with their input auto-switch, and a TV bar's microphones and room correction). Once set up
 * (core.c's topology section, or products.c's for an accessory), a device is in the installation
 * that was active then (getthepartystarted), found there by its host id or serial, configured and
 * available while set up (a client installation is available while it holds one, so the next setup
 * joins it); it identifies itself (the core's kept log records it) and describes the
 * network it joined at setup: the Wi-Fi it was given (the stand-in's devices are on no cable). A
 * device other than an accessory has the configurations the app's Meta managers read: its LED mode
 * (canttouchthis, on or off; a TV bar also has microphones, on), its preferred network interface
 * (underthebridge), its input's auto-switch (pacov3 of the Paco family, twix of a TV bar, paula of
 * the Paula family, iec958 of a digital input: an optical one, every device's but a TV bar's HDMI),
 * one flag for all, and a TV bar's room correction setup (imaslave4u; its calibration is
 * products.c's), each keeping what the app sets and telling its listeners. A power-off (of a device,
 * an accessory's too, by its host id, or of each device of a system by the system's id) is answered,
 * then takes each device off the network: it leaves the installation, the managers and the topology
 * (an accessory the installation's devices).
 * Its firmware (fresh) is the one it runs once set up (its row's, or the line's release if its setup
 * updated it); a run offers a newer release for a device with the system property
 * metaandroidd.release.SERIAL (the version), read by each update check, which then finds it (READY);
 * the update installs it and the device reports that version. Without an offer, or once installed,
 * the check finds it up to date. A release from 2.18.0 (CROSS_RELEASE) brings the device back over IP
 * control instead: it leaves the topology as on a power-off (keeping its installation and firmware),
 * and the stand-in speaker running in this JVM, if any, serves it under its host id and serial with
 * that version. Each start of the core resets all of it.
 */
#include "core.h"

#include <stdio.h>
#include <string.h>

#define GTPS_DEVICE "io/zalvaro/getthepartystarted/Device"
#define INSTALLATION "io/zalvaro/getthepartystarted/Installation"
#define NETWORK "io/zalvaro/getthepartystarted/NetworkDescription"
#define FRESH_DEVICE "io/zalvaro/fresh/Device"
#define COORDINATOR "io/zalvaro/fresh/UpdateCoordinatorManager"
#define MAX_DEVICES 32
#define MAX_LISTENERS 32
#define POWER_OFF_TIMER 2200        /* + the device's index: it leaves the network once it has answered its power-off */
#define POWER_OFF_MS 500

/* The configurations of a device, each with its manager and the manager's private callbacks. */
enum { CTT, UTB, PACOV3, TWIX, PAULA, IEC958, ROOM_CORRECTION, KINDS };
static const struct { const char *configuration, *manager, *added, *removed; } KIND[KINDS] = {
    {"io/zalvaro/canttouchthis/Configuration", "io/zalvaro/canttouchthis/ConfigurationManager", "serviceAdded", "serviceRemoved"},
    {"io/zalvaro/underthebridge/Configuration", "io/zalvaro/underthebridge/ConfigurationManager", "onServiceAdded", "onServiceRemoved"},
    {"io/zalvaro/liveislife/pacov3/client/Configuration", "io/zalvaro/liveislife/pacov3/client/ConfigurationManager",
     "onServiceAdded", "onServiceRemoved"},
    {"io/zalvaro/liveislife/twix/client/Configuration", "io/zalvaro/liveislife/twix/client/ConfigurationManager",
     "onServiceAdded", "onServiceRemoved"},
    {"io/zalvaro/liveislife/paula/client/Configuration", "io/zalvaro/liveislife/paula/client/ConfigurationManager",
     "onServiceAdded", "onServiceRemoved"},
    {"io/zalvaro/liveislife/iec958/client/Configuration", "io/zalvaro/liveislife/iec958/client/ConfigurationManager",
     "onServiceAdded", "onServiceRemoved"},
    {"io/zalvaro/imaslave4u/RoomCorrectionSetup", "io/zalvaro/imaslave4u/RoomCorrectionSetupManager", "serviceAdded", "serviceRemoved"},
};

typedef struct Hardware {
    jobject installation;       /* the installation it joined at setup (global), NULL until set up */
    jobject gtps, update;       /* its getthepartystarted.Device and fresh.Device (global) */
    jobject service[KINDS];     /* its configurations (global), NULL for one it hasn't */
    const char *led, *policy;   /* its LedMode and AudioRoutingPolicy */
    jboolean autoSwitch;
    char version[32], prepared[32];     /* the firmware it runs, the release it is ready to install ("" for none) */
} Hardware;

static Hardware hardware[MAX_DEVICES];
static jweak managers[KINDS][MAX_LISTENERS], coordinators[MAX_LISTENERS];
static int manager_count[KINDS], coordinator_count;

/* The index of the set-up device an object of its keeps, -1 for another object. */
static int held(JNIEnv *env, jobject self) {
    int index = older_index_held(env, self);
    return index >= 0 && older_is_set_up(index) ? index : -1;
}

static jobject local(JNIEnv *env, jobject global) { return (*env)->NewLocalRef(env, global); }

static void call(JNIEnv *env, jobject object, const char *className, const char *method, const char *signature, jobject argument) {
    if (object == NULL || (*env)->ExceptionCheck(env)) return;
    jmethodID callback = (*env)->GetMethodID(env, (*env)->FindClass(env, className), method, signature);
    (*env)->CallVoidMethod(env, object, callback, argument);
}

/* The device holds nothing: no installation, client, update or configuration. */
static void forget(JNIEnv *env, Hardware *h) {
    jobject *slots[] = {&h->installation, &h->gtps, &h->update};
    for (int j = 0; j < (int) (sizeof slots / sizeof slots[0]); j++) set_global(env, slots[j], NULL);
    for (int k = 0; k < KINDS; k++) set_global(env, &h->service[k], NULL);
}

/* The core starts: no device is set up, and the managers of an earlier start are told of nothing more. */
void hardware_start(JNIEnv *env) {
    for (int i = 0; i < MAX_DEVICES; i++) {
        Hardware *h = &hardware[i];
        forget(env, h);
        h->prepared[0] = '\0';
    }
    for (int k = 0; k < KINDS; k++) listeners_clear(env, managers[k], &manager_count[k]);
    listeners_clear(env, coordinators, &coordinator_count);
}

/* Whether the device has a configuration of the kind: each of the family it is for, iec958 for an optical input; an accessory none. */
static int has_kind(int index, int kind) {
    const char *family = older_family_at(index);
    if (strcmp(family, "MANOLO") == 0 || strcmp(family, "AEROBASE") == 0) return 0;    /* an accessory has none of them */
    switch (kind) {
    case PACOV3: return strcmp(family, "PACO") == 0;
    case TWIX: case ROOM_CORRECTION: return strcmp(family, "TWIX") == 0;
    case PAULA: return strcmp(family, "PAULA") == 0;
    case IEC958: return strcmp(family, "TWIX") != 0;
    default: return 1;
    }
}

/*
 * The device is set up: it joins the active installation with the firmware it runs then (the line's
 * release if its setup updated it), and each manager and update coordinator hears of it.
 */
void hardware_set_up(JNIEnv *env, int index) {
    Hardware *h = &hardware[index];
    jobject kept = older_kept(index);
    snprintf(h->version, sizeof h->version, "%s", older_version_at(index));
    jobject installation = gtps_active_installation(env, NULL);
    set_global(env, &h->installation, installation);
    set_global(env, &h->gtps, wrap_keeping(env, GTPS_DEVICE, kept));
    set_global(env, &h->update, wrap_keeping(env, FRESH_DEVICE, kept));
    h->led = "ALWAYS_ON";
    h->policy = "AUTO";
    h->autoSwitch = JNI_TRUE;
    for (int k = 0; k < KINDS; k++) {
        if (!has_kind(index, k)) continue;
        set_global(env, &h->service[k], wrap_keeping(env, KIND[k].configuration, kept));
        char signature[96];
        snprintf(signature, sizeof signature, "(L%s;)V", KIND[k].configuration);
        listeners_call(env, managers[k], manager_count[k], KIND[k].manager, KIND[k].added, signature, h->service[k], NULL);
    }
    call(env, installation, INSTALLATION, "onDeviceAdded", "(L" GTPS_DEVICE ";)V", h->gtps);
    listeners_call(env, coordinators, coordinator_count, COORDINATOR, "deviceAdded", "(L" FRESH_DEVICE ";)V", h->update, NULL);
}

/* ---- getthepartystarted: the device in its installation ---- */

jobject gtps_device_host_id(JNIEnv *env, jobject self) {
    int index = older_index_held(env, self);
    return index >= 0 ? older_host_id(env, index) : NULL;
}

jstring gtps_device_serial(JNIEnv *env, jobject self) {
    int index = older_index_held(env, self);
    return (*env)->NewStringUTF(env, index >= 0 ? older_serial_at(index) : "");
}

/* Configured and available while set up (in the topology, or an accessory set up on its own); a device powered off is neither. */
jboolean gtps_device_set_up(JNIEnv *env, jobject self) { return held(env, self) >= 0; }

/* The Wi-Fi it joined at setup, where it has an address of this machine's (the stand-in's devices run here). */
jobject gtps_device_network_description(JNIEnv *env, jobject self) {
    int index = held(env, self);
    if (index < 0) return NULL;
    char address[24];
    snprintf(address, sizeof address, "127.0.0.%d", index + 2);
    jobject addresses = empty_list(env, self);
    list_add(env, addresses, (*env)->NewStringUTF(env, address));
    jclass wifi = (*env)->FindClass(env, NETWORK "$WiFi");
    jobject band = enum_constant(env, NETWORK "$WiFi$Band", "UNKNOWN");
    jobject joined = (*env)->NewObject(env, wifi, (*env)->GetMethodID(env, wifi, "<init>", "(L" NETWORK "$WiFi$Band;Ljava/util/List;)V"),
                                       band, addresses);
    jclass description = (*env)->FindClass(env, NETWORK);
    jmethodID init = (*env)->GetMethodID(env, description, "<init>", "(L" NETWORK "$WiFi;L" NETWORK "$PLC;L" NETWORK "$Wired;)V");
    return (*env)->NewObject(env, description, init, joined, NULL, NULL);
}

/* The device shows itself (its light blinks); the core's log keeps it. */
jobject gtps_device_identify(JNIEnv *env, jobject self) {
    int index = held(env, self);
    if (index < 0) return refused(env, self);
    char message[96];
    snprintf(message, sizeof message, "%s identifies itself", older_serial_at(index));
    fprintf(stderr, "I/metaandroidd: %s\n", message);
    log_keep('I', "metaandroidd", message);
    return done(env, self);
}

/* The device at index if it is set up in the installation, else NULL. */
static jobject installation_device(JNIEnv *env, jobject installation, int index) {
    Hardware *h = &hardware[index];
    return h->installation != NULL && (*env)->IsSameObject(env, h->installation, installation) ? local(env, h->gtps) : NULL;
}

jobject installation_all_devices(JNIEnv *env, jobject self) {
    jobject list = empty_list(env, self);
    for (int i = 0; i < older_count(); i++) list_add(env, list, installation_device(env, self, i));
    return list;
}

jobject installation_device_by_host_id(JNIEnv *env, jobject self, jobject hostId) {
    int index = older_index_set_up(env, hostId);
    return index >= 0 ? installation_device(env, self, index) : NULL;
}

jobject installation_device_by_serial(JNIEnv *env, jobject self, jstring serial) {
    char wanted[64] = "";
    if (serial != NULL) copy_utf(env, serial, wanted, sizeof wanted);
    for (int i = 0; i < older_count(); i++)
        if (strcmp(older_serial_at(i), wanted) == 0) return installation_device(env, self, i);
    return NULL;
}

jboolean installation_is_device_active(JNIEnv *env, jobject self, jobject device) {
    int index = device != NULL ? held(env, device) : -1;
    return index >= 0 && (*env)->IsSameObject(env, hardware[index].installation, self);
}

/* A client installation is available while it holds a set-up device (the next setup joins it); the default one never is. */
jboolean installation_is_available(JNIEnv *env, jobject self) {
    if (installation_is_default(env, self)) return JNI_FALSE;
    for (int i = 0; i < older_count(); i++)
        if (older_is_set_up(i) && (*env)->IsSameObject(env, hardware[i].installation, self)) return JNI_TRUE;
    return JNI_FALSE;
}

/* ---- the configuration managers (canttouchthis, underthebridge, the inputs', room correction): the set-up devices' configurations ---- */

static int kind_of(JNIEnv *env, jobject manager) {
    for (int k = 0; k < KINDS; k++)
        if ((*env)->IsInstanceOf(env, manager, (*env)->FindClass(env, KIND[k].manager))) return k;
    return CTT;
}

/* Each manager is told of a device set up or taken off while it lives. */
void service_manager_initialize(JNIEnv *env, jobject self) {
    int kind = kind_of(env, self);
    new_handle(env, self);
    listener_keep(env, managers[kind], &manager_count[kind], MAX_LISTENERS, self);
}

jobject service_manager_services(JNIEnv *env, jobject self) {
    int kind = kind_of(env, self);
    jobject list = empty_list(env, self);
    for (int i = 0; i < older_count(); i++) list_add(env, list, hardware[i].service[kind]);
    return list;
}

jobject service_manager_find(JNIEnv *env, jobject self, jobject hostId) {
    int index = older_index_set_up(env, hostId);
    return index >= 0 ? local(env, hardware[index].service[kind_of(env, self)]) : NULL;
}

jboolean service_manager_contains(JNIEnv *env, jobject self, jobject hostId) {
    return service_manager_find(env, self, hostId) != NULL;
}

/* ---- canttouchthis: LED and microphones ---- */

static jboolean has_microphones(int index) { return strcmp(older_family_at(index), "TWIX") == 0; }

jobject ctt_features(JNIEnv *env, jobject self) {
    int index = held(env, self);
    jobject set = empty_set(env, self);
    if (index >= 0 && has_microphones(index)) list_add(env, set, enum_constant(env, "io/zalvaro/canttouchthis/ConfigurationFeature", "HAS_MICROPHONE"));
    return set;
}

/* Its LEDs are kept on or off. */
jobject ctt_available_led_modes(JNIEnv *env, jobject self) {
    jobject set = empty_set(env, self);
    if (held(env, self) < 0) return set;
    list_add(env, set, enum_constant(env, "io/zalvaro/canttouchthis/LedMode", "ALWAYS_ON"));
    list_add(env, set, enum_constant(env, "io/zalvaro/canttouchthis/LedMode", "ALWAYS_OFF"));
    return set;
}

jobject ctt_led_mode(JNIEnv *env, jobject self) {
    int index = held(env, self);
    return index >= 0 ? enum_constant(env, "io/zalvaro/canttouchthis/LedMode", hardware[index].led) : NULL;
}

/* A device with microphones has them on; none for another. */
jobject ctt_microphone_status(JNIEnv *env, jobject self) {
    int index = held(env, self);
    return index >= 0 && has_microphones(index) ? enum_constant(env, "io/zalvaro/canttouchthis/MicrophoneStatus", "ON") : NULL;
}

jobject ctt_set_led_mode(JNIEnv *env, jobject self, jobject mode) {
    char name[32] = "";
    int index = held(env, self);
    if (index < 0 || mode == NULL) return refused(env, self);
    constant_name(env, mode, name, sizeof name);
    if (strcmp(name, "ALWAYS_ON") != 0 && strcmp(name, "ALWAYS_OFF") != 0) return refused(env, self);
    hardware[index].led = strcmp(name, "ALWAYS_ON") == 0 ? "ALWAYS_ON" : "ALWAYS_OFF";
    tell(env, hardware[index].service[CTT], "ledModeChanged");
    return done(env, self);
}

/* canttouchthis.PowerManager: the device of the host id (an accessory's too), or each device of the system
 * of the id, answers, then powers off and leaves the network (hardware_timer). */
jobject power_off(JNIEnv *env, jobject self, jobject id) {
    int index = older_index_set_up(env, id);
    if (index < 0) index = product_accessory_index(env, id);
    if (index < 0) return refused(env, self);
    for (int i = 0; i < older_count(); i++)
        if (i == index || older_in_system(env, i, id)) {
            fprintf(stderr, "I/metaandroidd: %s powers off\n", older_serial_at(i));
            older_timer(env, POWER_OFF_TIMER + i, POWER_OFF_MS);
        }
    return done(env, self);
}

/* The Application's timer: a device that answered its power-off leaves the installation, the managers and the topology (an accessory the installation's devices). */
void hardware_timer(JNIEnv *env, jint id) {
    int index = id - POWER_OFF_TIMER;
    if (index < 0 || index >= older_count() || index >= MAX_DEVICES || !older_is_set_up(index)) return;
    Hardware *h = &hardware[index];
    for (int k = 0; k < KINDS; k++) {
        char signature[96];
        snprintf(signature, sizeof signature, "(L%s;)V", KIND[k].configuration);
        if (h->service[k] != NULL)
            listeners_call(env, managers[k], manager_count[k], KIND[k].manager, KIND[k].removed, signature, h->service[k], NULL);
    }
    call(env, h->installation, INSTALLATION, "onDeviceRemoved", "(L" GTPS_DEVICE ";)V", h->gtps);
    listeners_call(env, coordinators, coordinator_count, COORDINATOR, "deviceRemoved", "(L" FRESH_DEVICE ";)V", h->update, NULL);
    if (!(*env)->ExceptionCheck(env) && !product_accessory_removed(env, index)) older_topology_remove(env, index);
    forget(env, h);
}

/* ---- underthebridge: the preferred network interface ---- */

jobject utb_audio_routing_policy(JNIEnv *env, jobject self) {
    int index = held(env, self);
    return index >= 0 ? enum_constant(env, "io/zalvaro/underthebridge/Configuration$AudioRoutingPolicy", hardware[index].policy) : NULL;
}

jobject utb_set_audio_routing_policy(JNIEnv *env, jobject self, jobject policy) {
    static const char *const POLICIES[] = {"AUTO", "PLC", "WIFI"};
    char name[16] = "";
    int index = held(env, self);
    if (index < 0 || policy == NULL) return refused(env, self);
    constant_name(env, policy, name, sizeof name);
    for (int p = 0; p < 3; p++) {
        if (strcmp(name, POLICIES[p]) != 0) continue;
        hardware[index].policy = POLICIES[p];
        tell(env, hardware[index].service[UTB], "audioRoutingPolicyChanged");
        return done(env, self);
    }
    return refused(env, self);
}

/* ---- pacov3, twix, paula, iec958: the auto-switch of the device's input (its source, core.c) ---- */

jboolean input_is_auto_switch_enabled(JNIEnv *env, jobject self) {
    int index = held(env, self);
    return index >= 0 && hardware[index].autoSwitch;
}

/* The input's one flag: each of the device's configurations of it tells its listeners. */
jobject input_set_auto_switch_enabled(JNIEnv *env, jobject self, jboolean enabled) {
    int index = held(env, self);
    if (index < 0) return refused(env, self);
    hardware[index].autoSwitch = enabled;
    for (int k = PACOV3; k <= IEC958; k++)
        tell(env, hardware[index].service[k], "onAutoSwitchEnabledChanged");
    return done(env, self);
}

jobject input_source_id(JNIEnv *env, jobject self) {
    int index = older_index_held(env, self);
    return index >= 0 ? older_source_id(env, index) : NULL;
}

/* ---- fresh: the devices' firmware and the releases a run offers ---- */

/* Each update coordinator is told of devices and readiness while it lives. */
void update_coordinator_initialize(JNIEnv *env, jobject self) {
    new_handle(env, self);
    listener_keep(env, coordinators, &coordinator_count, MAX_LISTENERS, self);
}

static int version_newer(const char *version, const char *than) {
    int a[4] = {0}, b[4] = {0};
    sscanf(version, "%d.%d.%d.%d", &a[0], &a[1], &a[2], &a[3]);
    sscanf(than, "%d.%d.%d.%d", &b[0], &b[1], &b[2], &b[3]);
    for (int i = 0; i < 4; i++) if (a[i] != b[i]) return a[i] > b[i];
    return 0;
}

/* READY while a set-up device has a release to install, else UP_TO_DATE. */
jobject update_readiness(JNIEnv *env, jobject self) {
    const char *readiness = "UP_TO_DATE";
    for (int i = 0; i < older_count(); i++) if (hardware[i].update != NULL && hardware[i].prepared[0] != '\0') readiness = "READY";
    return enum_constant(env, COORDINATOR "$Readiness", readiness);
}

/* The device's state, prepared version and version changed: its fresh.Device and the coordinators hear of it. */
static void update_changed(JNIEnv *env, int index) {
    jobject device = hardware[index].update;
    tell(env, device, "preparedVersionChanged");
    tell(env, device, "currentVersionChanged");
    call(env, device, FRESH_DEVICE, "stateChanged", "(L" FRESH_DEVICE "$State;)V", update_device_state(env, device));
    if (!(*env)->ExceptionCheck(env))
        listeners_call(env, coordinators, coordinator_count, COORDINATOR, "readinessChanged", "(L" COORDINATOR "$Readiness;)V",
                       update_readiness(env, NULL), NULL);
}

/* Each set-up device takes the release the run offers it (metaandroidd.release.SERIAL) if newer than its firmware. */
jobject update_check(JNIEnv *env, jobject self) {
    for (int i = 0; i < older_count() && !(*env)->ExceptionCheck(env); i++) {
        Hardware *h = &hardware[i];
        if (h->update == NULL) continue;
        char name[96], offered[32] = "";
        snprintf(name, sizeof name, "metaandroidd.release.%s", older_serial_at(i));
        jstring release = system_property(env, name);
        if (release != NULL) copy_utf(env, release, offered, sizeof offered);
        snprintf(h->prepared, sizeof h->prepared, "%s", version_newer(offered, h->version) ? offered : "");
        update_changed(env, i);
    }
    return done(env, self);
}

static jobject update_list(JNIEnv *env, jobject self, jboolean toUpdate) {
    jobject list = empty_list(env, self);
    for (int i = 0; i < older_count(); i++)
        if (!toUpdate || hardware[i].prepared[0] != '\0') list_add(env, list, hardware[i].update);
    return list;
}

jobject update_devices_list(JNIEnv *env, jobject self) { return update_list(env, self, JNI_FALSE); }

jobject update_devices_to_update(JNIEnv *env, jobject self) { return update_list(env, self, JNI_TRUE); }

/* The first release of IP control: a device that installs it leaves the older line's control for IP control. */
#define CROSS_RELEASE "2.18.0"
#define SPEAKER "io/zalvaro/standin/speaker/SpeakerStandIn"

/*
 * Calls the stand-in speaker running in this process (found through the caller's class loader) about
 * a device that crossed to IP control: adopt (serial, device id, system name, version); false when
 * none runs or it refuses (or a call before it failed).
 */
static jboolean speaker_call(JNIEnv *env, const char *method, const char *signature, jstring serial, jobject id, jstring name, jstring version) {
    jboolean answer = JNI_FALSE;
    if ((*env)->ExceptionCheck(env)) return answer;
    jclass speaker = (*env)->FindClass(env, SPEAKER);
    if (speaker != NULL) {
        jmethodID m = (*env)->GetStaticMethodID(env, speaker, method, signature);
        if (m != NULL) answer = (*env)->CallStaticBooleanMethod(env, speaker, m, serial, id, name, version);
    }
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);     /* prints and clears it: no stand-in speaker class, or its refusal */
        answer = JNI_FALSE;
    }
    return answer;
}

/*
 * The device runs a release of IP control: it comes back over IP control, served by the stand-in
 * speaker under its host id and serial with that version, in a system of its own under its system's
 * name. With no stand-in speaker running, no one finds it. It leaves the older line's topology as
 * a powered-off device does, so the app knows it once.
 */
static void update_cross(JNIEnv *env, int index) {
    const Hardware *h = &hardware[index];
    if (version_newer(CROSS_RELEASE, h->version)) return;
    jobject id = older_host_id(env, index);
    jmethodID text = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, id), "toString", "()Ljava/lang/String;");
    jboolean served = speaker_call(env, "adopt", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Z",
                                   (*env)->NewStringUTF(env, older_serial_at(index)), (*env)->CallObjectMethod(env, id, text),
                                   older_system_name(env, index), (*env)->NewStringUTF(env, h->version));
    fprintf(stderr, "I/metaandroidd: %s %s over IP control\n", older_serial_at(index), served ? "is back" : "is not found");
    older_topology_remove(env, index);
}

/* Each device ready to update installs its release and runs it (one of IP control brings it back over IP control). */
jobject update_install(JNIEnv *env, jobject self) {
    for (int i = 0; i < older_count() && !(*env)->ExceptionCheck(env); i++) {
        Hardware *h = &hardware[i];
        if (h->update == NULL || h->prepared[0] == '\0') continue;
        snprintf(h->version, sizeof h->version, "%s", h->prepared);
        h->prepared[0] = '\0';
        fprintf(stderr, "I/metaandroidd: %s installed release %s\n", older_serial_at(i), h->version);
        update_changed(env, i);
        update_cross(env, i);
    }
    return done(env, self);
}

jobject update_device_state(JNIEnv *env, jobject self) {
    int index = held(env, self);
    if (index < 0) return NULL;
    return enum_constant(env, FRESH_DEVICE "$State", hardware[index].prepared[0] != '\0' ? "READY_TO_UPDATE" : "UP_TO_DATE");
}

jstring update_device_version(JNIEnv *env, jobject self) {
    int index = older_index_held(env, self);
    return (*env)->NewStringUTF(env, index >= 0 ? hardware[index].version : "");
}

jstring update_device_prepared_version(JNIEnv *env, jobject self) {
    int index = older_index_held(env, self);
    return (*env)->NewStringUTF(env, index >= 0 ? hardware[index].prepared : "");
}

jboolean update_device_can_update(JNIEnv *env, jobject self) {
    int index = held(env, self);
    return index >= 0 && hardware[index].prepared[0] != '\0';
}
