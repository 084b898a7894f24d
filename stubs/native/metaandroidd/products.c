/*
 * Stand-in for the app's native core (libmetaandroidd): the older line's product devices of core.c's
 * table beside the Phantoms. Their setup configures their
 * product: a Manolo's configurator keeps the input and target system the user chose, a Twix's
 * reports the orientation the bar stands in (on a shelf: horizontal) and keeps the orientation mode
 * chosen, and a Twix's setup waits at CONFIGURING_DEVICE_SPECIFICS until that configuration is
 * locked. Set up, a Twix's configuration (imaslave4u) keeps the orientation mode its settings choose
 * (in the same place) and its room correction: a calibration (RoomCorrectionSetup, hardware.c's
 * manager) runs while started, its noise analysis and its measure each take CALIBRATION_MS on the
 * Application's timers, after which the device is calibrated until the correction is erased. A
 * set-up Manolo has its input configuration (liveislife.manolo): the active input (first
 * the one chosen at setup), each analog input's sensitivity and each digital input's auto-switch,
 * kept as the app sets them and told to its listeners; with a target system, it reports its physical
 * source in that system's group (core.c), its configuration naming the target. A set-up accessory
 * also has its network and firmware (hardware.c), until it powers off: it then leaves the
 * installation's devices (and a Manolo's configuration its managers). What each device keeps starts
 * again at each start of the core.
 */
#include "core.h"

#include <string.h>

#define IMASU_CONFIGURATION "io/zalvaro/imaslave4u/Configuration"
#define MANOLO_SOURCE_TYPE "io/zalvaro/liveislife/manolo/client/SourceType"
#define INSTALLATION_DEVICE "io/zalvaro/blaze/installation/Device"
#define INSTALLATION_DEVICE_MANAGER "io/zalvaro/blaze/installation/DeviceManager"
#define ASYNC_TASK "io/zalvaro/async/Task"
#define MANOLO_CLIENT "io/zalvaro/liveislife/manolo/client/"
#define PRODUCT_MAX 32
#define CALIBRATION_TIMER 2100      /* + the device's index: the step of its calibration at work */
#define CALIBRATION_MS 1000

typedef struct ProductState {
    const char *orientationMode;    /* a Twix's OrientationMode, UNKNOWN until chosen */
    const char *source;             /* a Manolo's selected input (SourceType), UNKNOWN until chosen */
    jobject target;                 /* a Manolo's target system id (global), NULL for none */
    jboolean calibrated;            /* a Twix's room correction is active */
    jobject calibration;            /* the RoomCorrectionSetup of its running calibration (global), NULL for none */
    jobject step;                   /* the Task of the calibration's step at work (global), NULL for none */
    jboolean measuring;             /* that step is the measure, which ends calibrated */
    jobject manolo;                 /* a set-up Manolo's Configuration (global), NULL before */
    jobject inputs[5];              /* its inputs' properties by SourceType (global; their handle's step names the input) */
    jlong sensitivity[5];           /* an analog input's sensitivity */
    jboolean autoSwitch[5];         /* a digital input's auto-switch */
} ProductState;

static ProductState products[PRODUCT_MAX];
static jweak device_managers[PRODUCT_MAX];     /* the installation's DeviceManagers (made before the core starts), told of a set-up accessory */
static int device_manager_count;
static jweak manolo_managers[PRODUCT_MAX];     /* the Manolo ConfigurationManagers, told of a set-up Manolo */
static int manolo_manager_count;

static const char *const ORIENTATION_MODES[] = {"UNKNOWN", "AUTO", "HORIZONTAL", "VERTICAL", NULL};
static const char *const SOURCE_TYPES[] = {"UNKNOWN", "DIGITAL_LEFT", "DIGITAL_RIGHT", "LINE", "PHONO", NULL};
/* An analog input's sensitivity: minimum, maximum, step and default. */
static const jlong SENSITIVITY[] = {500000, 4000000, 500000, 2000000};

void products_reset(JNIEnv *env) {
    for (int i = 0; i < PRODUCT_MAX; i++) {
        set_global(env, &products[i].target, NULL);
        set_global(env, &products[i].calibration, NULL);
        set_global(env, &products[i].step, NULL);
        products[i].orientationMode = "UNKNOWN";
        products[i].source = "UNKNOWN";
        products[i].calibrated = JNI_FALSE;
        set_global(env, &products[i].manolo, NULL);
        for (int t = 0; t < 5; t++) {
            set_global(env, &products[i].inputs[t], NULL);
            products[i].sensitivity[t] = SENSITIVITY[3];
            products[i].autoSwitch[t] = JNI_TRUE;
        }
    }
}

static void calibration_step_done(JNIEnv *env, int index);

void products_timer(JNIEnv *env, jint id) {
    if (id >= CALIBRATION_TIMER && id < CALIBRATION_TIMER + PRODUCT_MAX) calibration_step_done(env, id - CALIBRATION_TIMER);
}

/* The name of an enum value among the names given (the first, UNKNOWN, for another). */
static const char *constant_of(JNIEnv *env, jobject value, const char *const names[]) {
    char text[32];
    constant_name(env, value, text, sizeof text);
    int i = 0;
    while (names[i] != NULL && strcmp(names[i], text) != 0) i++;
    return names[i] != NULL ? names[i] : names[0];
}

static int is_family(int index, const char *family) { return index >= 0 && strcmp(older_family_at(index), family) == 0; }

/* The product state of the device an object keeps, of the family given; NULL for another. */
static ProductState *product_held(JNIEnv *env, jobject self, const char *family) {
    int index = older_index_held(env, self);
    return is_family(index, family) && index < PRODUCT_MAX ? &products[index] : NULL;
}

/* A Twix configures its orientation once its system is configured. */
jboolean product_has_specifics(JNIEnv *env, jobject manager) { return is_family(older_index_held(env, manager), "TWIX"); }

static int is_accessory(int index) { return is_family(index, "MANOLO") || is_family(index, "AEROBASE"); }

/* ---- the installation's devices: the set-up accessories ---- */

static jobject installation_device(JNIEnv *env, int index) { return wrap_keeping(env, INSTALLATION_DEVICE, older_kept(index)); }

static void manolo_set_up(JNIEnv *env, int index);

/*
 * A set-up accessory (Manolo, Aerobase) joins no topology but the installation's devices, with its
 * network and firmware (hardware.c); 0 for another device.
 */
jboolean product_accessory_set_up(JNIEnv *env, int index) {
    if (!is_accessory(index)) return JNI_FALSE;
    hardware_set_up(env, index);
    if (is_family(index, "MANOLO") && index < PRODUCT_MAX) manolo_set_up(env, index);
    listeners_call(env, device_managers, device_manager_count, INSTALLATION_DEVICE_MANAGER, "onDeviceAdded",
                   "(L" INSTALLATION_DEVICE ";)V", installation_device(env, index), NULL);
    return JNI_TRUE;
}

/* The set-up accessory of the host id (its power-off's, hardware.c), -1 for none. */
int product_accessory_index(JNIEnv *env, jobject hostId) {
    for (int i = 0; i < older_count(); i++)
        if (is_accessory(i) && older_is_set_up(i) && same_uuid(env, hostId, older_host_id(env, i))) return i;
    return -1;
}

/*
 * A set-up accessory powered off leaves the installation's devices, each DeviceManager told, and a
 * Manolo's configuration its managers; 0 for another device.
 */
jboolean product_accessory_removed(JNIEnv *env, int index) {
    if (!is_accessory(index)) return JNI_FALSE;
    older_accessory_removed(index);
    if (is_family(index, "MANOLO") && index < PRODUCT_MAX && products[index].manolo != NULL) {
        listeners_call(env, manolo_managers, manolo_manager_count, MANOLO_CLIENT "ConfigurationManager", "onServiceRemoved",
                       "(L" MANOLO_CLIENT "Configuration;)V", products[index].manolo, NULL);
        set_global(env, &products[index].manolo, NULL);
    }
    listeners_call(env, device_managers, device_manager_count, INSTALLATION_DEVICE_MANAGER, "onDeviceRemoved",
                   "(L" INSTALLATION_DEVICE ";)V", installation_device(env, index), NULL);
    return JNI_TRUE;
}

/* Each DeviceManager is told of a set-up accessory while it lives. */
void installation_manager_initialize(JNIEnv *env, jobject self) {
    new_handle(env, self);
    listener_keep(env, device_managers, &device_manager_count, PRODUCT_MAX, self);
}

/* The set-up accessories by their host id. */
jobject installation_manager_devices(JNIEnv *env, jobject self) {
    jobject map = empty_map(env, self);
    jmethodID put = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, map), "put", "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;");
    for (int i = 0; i < older_count() && !(*env)->ExceptionCheck(env); i++)
        if (is_accessory(i) && older_is_set_up(i)) (*env)->CallObjectMethod(env, map, put, older_host_id(env, i), installation_device(env, i));
    return map;
}

jobject installation_manager_find(JNIEnv *env, jobject self, jobject id) {
    jobject devices = installation_manager_devices(env, self);
    jmethodID get = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, devices), "get", "(Ljava/lang/Object;)Ljava/lang/Object;");
    return (*env)->CallObjectMethod(env, devices, get, id);
}

/* An installation Device's client (getthepartystarted.Device) keeps its device too. */
jobject installation_device_client(JNIEnv *env, jobject self) {
    int index = older_index_held(env, self);
    return index >= 0 ? wrap_keeping(env, "io/zalvaro/getthepartystarted/Device", older_kept(index)) : NULL;
}

jobject installation_client_host_id(JNIEnv *env, jobject self) { return configurator_host_id(env, self); }

/* An accessory set up on its own is named after its model (the name of the system it was set up in). */
jstring installation_client_name(JNIEnv *env, jobject self) {
    int index = older_index_held(env, self);
    return index >= 0 ? older_system_name(env, index) : (*env)->NewStringUTF(env, "");
}

/* ---- the setup's configurators: each keeps the device of its serial ---- */

void configurator_initialize(JNIEnv *env, jobject self, jstring serial) {
    new_handle(env, self);
    int index = older_index_of(env, serial);
    if (index >= 0) set_global(env, &handle_of(env, self)->value, older_kept(index));
}

jobject configurator_host_id(JNIEnv *env, jobject self) {
    int index = older_index_held(env, self);
    return index >= 0 ? older_host_id(env, index) : NULL;
}

/* The configuration is locked: the device's setup goes on with it. */
void configurator_lock(JNIEnv *env, jobject self) {
    int index = older_index_held(env, self);
    if (index >= 0) older_setup_locked(env, index);
}

void manolo_set_selected_source(JNIEnv *env, jobject self, jobject type) {
    ProductState *p = product_held(env, self, "MANOLO");
    if (p != NULL) p->source = constant_of(env, type, SOURCE_TYPES);
}

jobject manolo_selected_source(JNIEnv *env, jobject self) {
    ProductState *p = product_held(env, self, "MANOLO");
    return p != NULL ? enum_constant(env, MANOLO_SOURCE_TYPE, p->source) : NULL;
}

void manolo_set_target_system_id(JNIEnv *env, jobject self, jobject id) {
    ProductState *p = product_held(env, self, "MANOLO");
    if (p != NULL) set_global(env, &p->target, id);
}

jobject manolo_target_system_id(JNIEnv *env, jobject self) {
    ProductState *p = product_held(env, self, "MANOLO");
    return p != NULL && p->target != NULL ? (*env)->NewLocalRef(env, p->target) : NULL;
}

void twix_set_orientation_mode(JNIEnv *env, jobject self, jobject mode) {
    ProductState *p = product_held(env, self, "TWIX");
    if (p != NULL) p->orientationMode = constant_of(env, mode, ORIENTATION_MODES);
}

/* The orientation mode of a device (a TwixConfigurator's, an imaslave4u.Configuration's): a Phantom knows none. */
jobject product_orientation_mode(JNIEnv *env, jobject self) {
    int index = older_index_held(env, self);
    if (index < 0) return NULL;
    ProductState *p = product_held(env, self, "TWIX");
    return enum_constant(env, IMASU_CONFIGURATION "$OrientationMode", p != NULL ? p->orientationMode : "UNKNOWN");
}

/* The stand-in's Twix stands on a shelf; a Phantom knows no orientation. */
jobject product_device_orientation(JNIEnv *env, jobject self) {
    int index = older_index_held(env, self);
    if (index < 0) return NULL;
    return enum_constant(env, IMASU_CONFIGURATION "$DeviceOrientation", is_family(index, "TWIX") ? "HORIZONTAL" : "UNKNOWN");
}

/* ---- a set-up Twix's configuration (imaslave4u): its orientation mode and room correction ---- */

/* The settings choose a mode (not UNKNOWN): the Twix keeps it where its setup does. */
jobject twix_configuration_set_orientation_mode(JNIEnv *env, jobject self, jobject mode) {
    ProductState *p = product_held(env, self, "TWIX");
    if (p == NULL || strcmp(constant_of(env, mode, ORIENTATION_MODES), "UNKNOWN") == 0) return refused(env, self);
    twix_set_orientation_mode(env, self, mode);
    tell(env, self, "orientationModeChanged");
    return done(env, self);
}

jboolean twix_is_room_correction_active(JNIEnv *env, jobject self) {
    ProductState *p = product_held(env, self, "TWIX");
    return p != NULL && p->calibrated;
}

/* The room correction is erased: the Twix is no longer calibrated. */
jobject twix_reset_room_correction(JNIEnv *env, jobject self) {
    ProductState *p = product_held(env, self, "TWIX");
    if (p == NULL) return refused(env, self);
    p->calibrated = JNI_FALSE;
    tell(env, self, "isRoomCorrectionActiveChanged");
    return done(env, self);
}

jboolean calibration_is_running(JNIEnv *env, jobject self) {
    ProductState *p = product_held(env, self, "TWIX");
    return p != NULL && p->calibration != NULL;
}

/* A calibration starts on a set-up Twix that runs none. */
jobject calibration_start(JNIEnv *env, jobject self) {
    int index = older_index_held(env, self);
    ProductState *p = product_held(env, self, "TWIX");
    if (p == NULL || !older_is_set_up(index) || p->calibration != NULL) return refused(env, self);
    set_global(env, &p->calibration, self);
    tell(env, self, "isRunningChanged");
    return done(env, self);
}

/* A step of the running calibration: its Task is done on the device's timer. */
static jobject calibration_step(JNIEnv *env, jobject self, jboolean measuring) {
    int index = older_index_held(env, self);
    ProductState *p = product_held(env, self, "TWIX");
    if (p == NULL || p->calibration == NULL || p->step != NULL) return refused(env, self);
    jclass cls = (*env)->FindClass(env, ASYNC_TASK);
    set_global(env, &p->step, (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V")));
    p->measuring = measuring;
    older_timer(env, CALIBRATION_TIMER + index, CALIBRATION_MS);
    return (*env)->NewLocalRef(env, p->step);
}

jobject calibration_noise_analysis(JNIEnv *env, jobject self) { return calibration_step(env, self, JNI_FALSE); }

jobject calibration_calibrate(JNIEnv *env, jobject self) { return calibration_step(env, self, JNI_TRUE); }

/* The step is done; the measure leaves the Twix calibrated, which its configuration tells. */
static void calibration_step_done(JNIEnv *env, int index) {
    ProductState *p = &products[index];
    if (p->step == NULL) return;
    jobject task = (*env)->NewLocalRef(env, p->step);
    set_global(env, &p->step, NULL);
    if (p->measuring) {
        p->calibrated = JNI_TRUE;
        tell(env, imasu_manager_find(env, NULL, older_host_id(env, index)), "isRoomCorrectionActiveChanged");
    }
    tell(env, task, "complete");
}

/* The calibration stops (done, or on a failure: a step at work is dropped). */
jobject calibration_stop(JNIEnv *env, jobject self) {
    ProductState *p = product_held(env, self, "TWIX");
    if (p == NULL || p->calibration == NULL) return refused(env, self);
    set_global(env, &p->calibration, NULL);
    set_global(env, &p->step, NULL);
    tell(env, self, "isRunningChanged");
    return done(env, self);
}

/* ---- liveislife.manolo: a set-up Manolo's input configuration ---- */

static int is_analog(int type) { return strcmp(SOURCE_TYPES[type], "LINE") == 0 || strcmp(SOURCE_TYPES[type], "PHONO") == 0; }

/* The Manolo is set up: its configuration and its inputs' properties are made, and each manager hears of it. */
static void manolo_set_up(JNIEnv *env, int index) {
    ProductState *p = &products[index];
    set_global(env, &p->manolo, wrap_keeping(env, MANOLO_CLIENT "Configuration", older_kept(index)));
    for (int t = 1; t < 5; t++) {
        set_global(env, &p->inputs[t], wrap_keeping(env, is_analog(t) ? MANOLO_CLIENT "AnalogProperties" : MANOLO_CLIENT "DigitalProperties",
                                                    older_kept(index)));
        handle_of(env, p->inputs[t])->step = SOURCE_TYPES[t];
    }
    listeners_call(env, manolo_managers, manolo_manager_count, MANOLO_CLIENT "ConfigurationManager", "onServiceAdded",
                   "(L" MANOLO_CLIENT "Configuration;)V", p->manolo, NULL);
    older_source_added(env, index);
}

/* The set-up Manolo an object keeps; NULL for another object. */
static ProductState *manolo_held(JNIEnv *env, jobject self) {
    ProductState *p = product_held(env, self, "MANOLO");
    return p != NULL && p->manolo != NULL ? p : NULL;
}

/* The set-up device leading the system a set-up Manolo plays to (its target), -1 for none or another device. */
int manolo_target_index(JNIEnv *env, int index) {
    ProductState *p = is_family(index, "MANOLO") && index < PRODUCT_MAX ? &products[index] : NULL;
    return p != NULL && p->manolo != NULL && p->target != NULL ? older_index_set_up(env, p->target) : -1;
}

/* The configuration of a set-up Manolo's physical source: it tells the target system (its other answers are a device's without sound settings). */
jobject manolo_source_configuration(JNIEnv *env, jobject self) {
    int index = older_index_held(env, self);
    return manolo_held(env, self) != NULL ? wrap_keeping(env, "io/zalvaro/sourceofall/Configuration", older_kept(index)) : NULL;
}

/* The input (its SourceType's index) of an input's properties, 0 for another object. */
static int input_of(JNIEnv *env, jobject self) {
    const char *name = handle_of(env, self)->step;
    for (int t = 1; name != NULL && t < 5; t++)
        if (strcmp(SOURCE_TYPES[t], name) == 0) return t;
    return 0;
}

void manolo_manager_initialize(JNIEnv *env, jobject self) {
    new_handle(env, self);
    listener_keep(env, manolo_managers, &manolo_manager_count, PRODUCT_MAX, self);
}

jobject manolo_manager_services(JNIEnv *env, jobject self) {
    jobject list = empty_list(env, self);
    for (int i = 0; i < older_count() && i < PRODUCT_MAX; i++) list_add(env, list, products[i].manolo);
    return list;
}

jobject manolo_manager_find(JNIEnv *env, jobject self, jobject hostId) {
    for (int i = 0; hostId != NULL && i < older_count() && i < PRODUCT_MAX; i++)
        if (products[i].manolo != NULL && same_uuid(env, hostId, older_host_id(env, i)))
            return (*env)->NewLocalRef(env, products[i].manolo);
    return NULL;
}

jboolean manolo_manager_contains(JNIEnv *env, jobject self, jobject hostId) { return manolo_manager_find(env, self, hostId) != NULL; }

/* The active input is one of the four inputs. */
jobject manolo_select_source(JNIEnv *env, jobject self, jobject type) {
    ProductState *p = manolo_held(env, self);
    const char *source = constant_of(env, type, SOURCE_TYPES);
    if (p == NULL || strcmp(source, "UNKNOWN") == 0) return refused(env, self);
    p->source = source;
    tell(env, p->manolo, "onSelectedSourceChanged");
    return done(env, self);
}

static jobject manolo_input(JNIEnv *env, jobject self, const char *type) {
    ProductState *p = manolo_held(env, self);
    int t = 1;
    while (strcmp(SOURCE_TYPES[t], type) != 0) t++;
    return p != NULL ? (*env)->NewLocalRef(env, p->inputs[t]) : NULL;
}

jobject manolo_phono(JNIEnv *env, jobject self) { return manolo_input(env, self, "PHONO"); }

jobject manolo_line(JNIEnv *env, jobject self) { return manolo_input(env, self, "LINE"); }

jobject manolo_digital_left(JNIEnv *env, jobject self) { return manolo_input(env, self, "DIGITAL_LEFT"); }

jobject manolo_digital_right(JNIEnv *env, jobject self) { return manolo_input(env, self, "DIGITAL_RIGHT"); }

jobject manolo_source_id(JNIEnv *env, jobject self) {
    int index = older_index_held(env, self);
    return manolo_held(env, self) != NULL ? older_source_id(env, index) : NULL;
}

/* An analog input's sensitivity, within its settings and on their step. */
jobject manolo_sensitivity_settings(JNIEnv *env, jobject self) {
    if (manolo_held(env, self) == NULL || !is_analog(input_of(env, self))) return NULL;
    jclass cls = (*env)->FindClass(env, MANOLO_CLIENT "SensitivitySettings");
    return (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "(JJJJ)V"),
                             SENSITIVITY[0], SENSITIVITY[1], SENSITIVITY[2], SENSITIVITY[3]);
}

jlong manolo_sensitivity(JNIEnv *env, jobject self) {
    ProductState *p = manolo_held(env, self);
    int t = input_of(env, self);
    return p != NULL && is_analog(t) ? p->sensitivity[t] : 0;
}

jobject manolo_set_sensitivity(JNIEnv *env, jobject self, jlong value) {
    ProductState *p = manolo_held(env, self);
    int t = input_of(env, self);
    if (p == NULL || !is_analog(t) || value < SENSITIVITY[0] || value > SENSITIVITY[1] || (value - SENSITIVITY[0]) % SENSITIVITY[2] != 0)
        return refused(env, self);
    p->sensitivity[t] = value;
    tell(env, p->inputs[t], "onPropertiesChanged");
    return done(env, self);
}

/* A digital input switches to itself when it receives a stream, if its auto-switch is on. */
jboolean manolo_auto_switch_available(JNIEnv *env, jobject self) {
    return manolo_held(env, self) != NULL && !is_analog(input_of(env, self));
}

jboolean manolo_auto_switch_enabled(JNIEnv *env, jobject self) {
    ProductState *p = manolo_held(env, self);
    int t = input_of(env, self);
    return p != NULL && t > 0 && !is_analog(t) && p->autoSwitch[t];
}

jobject manolo_set_auto_switch(JNIEnv *env, jobject self, jboolean enabled) {
    ProductState *p = manolo_held(env, self);
    int t = input_of(env, self);
    if (p == NULL || t == 0 || is_analog(t)) return refused(env, self);
    p->autoSwitch[t] = enabled;
    tell(env, p->inputs[t], "onPropertiesChanged");
    return done(env, self);
}
