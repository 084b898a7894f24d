/*
 * Stand-in for the app's native core (libmetaandroidd, loaded by MetaApplication). The real core
 * (Qt-based, not in the tree, served by no registry) finds and drives the older product line's
 * devices and the user account. This stand-in answers as the core does when no such device is on
 * the network and no account is signed in: a handle for each NativeWrapper object it creates,
 * empty lists, no devices, and refusals (a Task completed with an error) for operations that need
 * a device, an account or the maker's servers. It holds the installations: the default one, active
 * as it starts, and those the app creates. It calls Application.initDone() once started, and
 * calls a registered listener only when it has something to tell.
 */
#include "core.h"

#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static jboolean verbose_logging = JNI_FALSE;

static Handle *handle_of(JNIEnv *env, jobject wrapper) {
    jclass cls = (*env)->FindClass(env, "io/zalvaro/qttools/android/NativeWrapper");
    jfieldID field = (*env)->GetFieldID(env, cls, "_cppThiz", "J");
    return (Handle *) (intptr_t) (*env)->GetLongField(env, wrapper, field);
}

static jlong handle_create(void) {
    return (jlong) (intptr_t) calloc(1, sizeof(Handle));
}

/* A Java object of the given NativeWrapper class around a new handle, made through its (long) constructor. */
static jobject wrap(JNIEnv *env, const char *className) {
    jclass cls = (*env)->FindClass(env, className);
    if (cls == NULL) return NULL;
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "(J)V");
    if (init == NULL) return NULL;
    return (*env)->NewObject(env, cls, init, handle_create());
}

static jobject enum_constant(JNIEnv *env, const char *className, const char *constant) {
    char signature[256];
    snprintf(signature, sizeof signature, "L%s;", className);
    jclass cls = (*env)->FindClass(env, className);
    if (cls == NULL) return NULL;
    jfieldID field = (*env)->GetStaticFieldID(env, cls, constant, signature);
    if (field == NULL) return NULL;
    return (*env)->GetStaticObjectField(env, cls, field);
}

static jobject new_object(JNIEnv *env, const char *className) {
    jclass cls = (*env)->FindClass(env, className);
    if (cls == NULL) return NULL;
    return (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
}

/* A new io.zalvaro.async.Task, completed through its private complete()/setError(Exception). */
static jobject task(JNIEnv *env, jthrowable error) {
    jclass cls = (*env)->FindClass(env, "io/zalvaro/async/Task");
    if (cls == NULL) return NULL;
    jobject result = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
    if (error != NULL)
        (*env)->CallVoidMethod(env, result, (*env)->GetMethodID(env, cls, "setError", "(Ljava/lang/Exception;)V"), error);
    else
        (*env)->CallVoidMethod(env, result, (*env)->GetMethodID(env, cls, "complete", "()V"));
    return result;
}

/* ---- generic answers ---------------------------------------------------------------------- */

void nothing(JNIEnv *env, jobject self) {}

jboolean no(JNIEnv *env, jobject self) { return JNI_FALSE; }

jboolean yes(JNIEnv *env, jobject self) { return JNI_TRUE; }

jint zero_int(JNIEnv *env, jobject self) { return 0; }

jlong zero_long(JNIEnv *env, jobject self) { return 0; }

jobject none(JNIEnv *env, jobject self) { return NULL; }

jstring empty_string(JNIEnv *env, jobject self) { return (*env)->NewStringUTF(env, ""); }

jobject empty_list(JNIEnv *env, jobject self) { return new_object(env, "java/util/ArrayList"); }

jobject empty_set(JNIEnv *env, jobject self) { return new_object(env, "java/util/HashSet"); }

jobject empty_map(JNIEnv *env, jobject self) { return new_object(env, "java/util/HashMap"); }

/* The operation needs a device of the older line, a signed-in account or the maker's servers. */
jobject refused(JNIEnv *env, jobject self) {
    const char *name = "io/zalvaro/anewerror/UnsupportedActionException";
    jclass cls = (*env)->FindClass(env, name);
    if (cls == NULL) return NULL;
    jstring message = (*env)->NewStringUTF(env, "No device of this product line and no account to act on");
    jthrowable error = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "(Ljava/lang/String;)V"), message);
    return task(env, error);
}

/* The operation has nothing to do (e.g. check for updates with no device): done at once. */
jobject done(JNIEnv *env, jobject self) { return task(env, NULL); }

/* A NativeWrapper's initialize...(): the object gets its handle. */
void new_handle(JNIEnv *env, jobject self) {
    jclass cls = (*env)->FindClass(env, "io/zalvaro/qttools/android/NativeWrapper");
    (*env)->CallVoidMethod(env, self, (*env)->GetMethodID(env, cls, "setCppPointer", "(J)V"), handle_create());
}

void release_native(JNIEnv *env, jobject self, jlong cpp) {
    Handle *handle = (Handle *) (intptr_t) cpp;
    if (handle->value != NULL) (*env)->DeleteGlobalRef(env, handle->value);
    free(handle);
}

/* ---- androidtools.base.Application, MetaApplication, DvltLog --------------------------------- */

jint app_init_jni(JNIEnv *env, jclass cls) { return 0; }

void app_set_env(JNIEnv *env, jobject self, jstring name, jstring value) {
    const char *n = (*env)->GetStringUTFChars(env, name, NULL);
    const char *v = (*env)->GetStringUTFChars(env, value, NULL);
    setenv(n, v, 1);
    (*env)->ReleaseStringUTFChars(env, name, n);
    (*env)->ReleaseStringUTFChars(env, value, v);
}

/* The core's event loop starts: it has nothing to load, so it reports itself initialised. */
void app_run_event_loop(JNIEnv *env, jobject self, jstring name, jstring appDir, jobject assets) {
    jclass cls = (*env)->GetObjectClass(env, self);
    (*env)->CallVoidMethod(env, self, (*env)->GetMethodID(env, cls, "initDone", "()V"));
}

void app_dump_state(JNIEnv *env, jclass cls) {
    fprintf(stderr, "I/metaandroidd: no device, no group, no account\n");
}

void app_force_verbose_logging(JNIEnv *env, jobject self, jboolean forced) {
    verbose_logging = forced;
}

jobject app_endpoint_resolver(JNIEnv *env, jobject self) {
    return wrap(env, "io/zalvaro/whatsup/EndpointResolver");
}

/* The stand-in starts no timer of its own (it never calls startTimer), so no id is one to repeat. */
jboolean app_dispatch_timer(JNIEnv *env, jobject self, jint id) { return JNI_FALSE; }

/* One line per message, logcat style ("I/Tag: message"); verbose lines only when forced. */
void log_message(JNIEnv *env, jclass cls, jint level, jstring tag, jint tagId, jstring message) {
    static const char LEVELS[] = "??VDIWEA";
    if (level <= 2 && !verbose_logging) return;
    const char *t = tag != NULL ? (*env)->GetStringUTFChars(env, tag, NULL) : NULL;
    const char *m = message != NULL ? (*env)->GetStringUTFChars(env, message, NULL) : NULL;
    fprintf(stderr, "%c/%s: %s\n", level >= 2 && level <= 7 ? LEVELS[level] : '?', t ? t : "", m ? m : "null");
    if (t) (*env)->ReleaseStringUTFChars(env, tag, t);
    if (m) (*env)->ReleaseStringUTFChars(env, message, m);
}

/* ---- objects the core hands out ----------------------------------------------------------- */

jobject global_topology(JNIEnv *env, jclass cls) {
    return wrap(env, "io/zalvaro/masterofpuppets/Topology");
}

jobject coordinator_scanner_manager(JNIEnv *env, jobject self) {
    return wrap(env, "io/zalvaro/blaze/setup/scanner/ScannerManager");
}

jobject coordinator_configurator_manager(JNIEnv *env, jobject self) {
    return wrap(env, "io/zalvaro/blaze/setup/unconfigured/DeviceConfiguratorManager");
}

jobject scanner_setup_devices_found(JNIEnv *env, jobject self) {
    return wrap(env, "io/zalvaro/blaze/setup/unconfigured/DeviceList");
}

jobject device_manager_update_coordinator(JNIEnv *env, jobject self) {
    return wrap(env, "io/zalvaro/fresh/UpdateCoordinatorManager");
}

/* ---- the setup scanner: a scan ends at once with no device found ---------------------------- */

#define SCANNER_STEP "io/zalvaro/blaze/setup/scanner/ScannerManager$Step"

static void scanner_set_step(JNIEnv *env, jobject self, const char *step) {
    handle_of(env, self)->step = step;
    jclass cls = (*env)->FindClass(env, "io/zalvaro/blaze/setup/scanner/ScannerManager");
    jmethodID changed = (*env)->GetMethodID(env, cls, "onStepChanged", "(L" SCANNER_STEP ";)V");
    (*env)->CallVoidMethod(env, self, changed, enum_constant(env, SCANNER_STEP, step));
}

jobject scanner_step(JNIEnv *env, jobject self) {
    const char *step = handle_of(env, self)->step;
    return enum_constant(env, SCANNER_STEP, step != NULL ? step : "READY");
}

void scanner_start(JNIEnv *env, jobject self) {
    scanner_set_step(env, self, "SCANNING_FOR_DEVICES");
    if ((*env)->ExceptionCheck(env)) return;
    scanner_set_step(env, self, "NO_DEVICES_FOUND");
}

void scanner_abort(JNIEnv *env, jobject self) {
    const char *step = handle_of(env, self)->step;
    if (step != NULL) scanner_set_step(env, self, "READY");
}

/* ---- states with no device and no account -------------------------------------------------- */

jobject update_readiness(JNIEnv *env, jobject self) {
    return enum_constant(env, "io/zalvaro/fresh/UpdateCoordinatorManager$Readiness", "UP_TO_DATE");
}

jobject user_state(JNIEnv *env, jobject self) {
    return enum_constant(env, "io/zalvaro/blaze/user/User$State", "LOGGED_OUT");
}

/* ---- collector.BugReport keeps its fallback serial ------------------------------------------ */

void bug_report_set_fallback_serial(JNIEnv *env, jobject self, jobject fallbackSerial) {
    Handle *handle = handle_of(env, self);
    if (handle->value != NULL) (*env)->DeleteGlobalRef(env, handle->value);
    handle->value = fallbackSerial != NULL ? (*env)->NewGlobalRef(env, fallbackSerial) : NULL;
}

void bug_report_initialize(JNIEnv *env, jobject self, jobject fallbackSerial) {
    new_handle(env, self);
    bug_report_set_fallback_serial(env, self, fallbackSerial);
}

jobject bug_report_fallback_serial(JNIEnv *env, jobject self) {
    Handle *handle = handle_of(env, self);
    return handle->value != NULL ? (*env)->NewLocalRef(env, handle->value) : NULL;
}

/* ---- getthepartystarted: the installations the core knows ---------------------------------- */

/*
 * The core starts in its default installation (the id the Java side names defaultInstallationId)
 * and keeps each installation the app creates. No device of the older line announces one, so none
 * is available and none holds a device. Each installation is one Java object, kept for the life
 * of the core, so the Java side compares the objects it gets (NativeWrapper.equals) as the same.
 */

#define INSTALLATION "io/zalvaro/getthepartystarted/Installation"
#define GTPS_MANAGER "io/zalvaro/getthepartystarted/GtpsManager"
#define DEFAULT_INSTALLATION_ID "69e4412e-d4dc-4b40-a012-4c5a05183aae"
#define MAX_INSTALLATIONS 32
#define MAX_GTPS_MANAGERS 32

typedef struct InstallationState {
    jobject object;     /* global reference to the Java Installation */
    Handle *handle;
    char id[37];
    char *name;
    const char *type;   /* constant of Installation.Type */
    jlong lastActive;   /* ms since the epoch when it was last made active, 0 if never */
} InstallationState;

static InstallationState installations[MAX_INSTALLATIONS];
static int installation_count = 0;
static int active_installation = -1;
static jweak gtps_managers[MAX_GTPS_MANAGERS];
static int gtps_manager_count = 0;

static jlong now_ms(JNIEnv *env) {
    jclass cls = (*env)->FindClass(env, "java/lang/System");
    return (*env)->CallStaticLongMethod(env, cls, (*env)->GetStaticMethodID(env, cls, "currentTimeMillis", "()J"));
}

static jobject uuid(JNIEnv *env, const char *text) {
    jclass cls = (*env)->FindClass(env, "java/util/UUID");
    jmethodID from = (*env)->GetStaticMethodID(env, cls, "fromString", "(Ljava/lang/String;)Ljava/util/UUID;");
    return (*env)->CallStaticObjectMethod(env, cls, from, (*env)->NewStringUTF(env, text));
}

static void copy_utf(JNIEnv *env, jstring string, char *out, size_t size) {
    const char *s = (*env)->GetStringUTFChars(env, string, NULL);
    snprintf(out, size, "%s", s);
    (*env)->ReleaseStringUTFChars(env, string, s);
}

/* A new installation object (through Installation's private (long) constructor) and its state. */
static InstallationState *installation_add(JNIEnv *env, const char *id, const char *name, const char *type) {
    if (installation_count == MAX_INSTALLATIONS) return NULL;
    jobject object = wrap(env, INSTALLATION);
    if (object == NULL) return NULL;
    InstallationState *state = &installations[installation_count++];
    state->object = (*env)->NewGlobalRef(env, object);
    state->handle = handle_of(env, object);
    snprintf(state->id, sizeof state->id, "%s", id);
    state->name = strdup(name);
    state->type = type;
    state->lastActive = 0;
    return state;
}

static InstallationState *installation_of(JNIEnv *env, jobject object) {
    if (object == NULL) return NULL;
    Handle *handle = handle_of(env, object);
    for (int i = 0; i < installation_count; i++)
        if (installations[i].handle == handle) return &installations[i];
    return NULL;
}

/* The default installation, active, as the core starts (JNI_OnLoad). */
static void installations_start(JNIEnv *env) {
    InstallationState *state = installation_add(env, DEFAULT_INSTALLATION_ID, "", "DEFAULT");
    if (state == NULL) { (*env)->ExceptionClear(env); return; }
    state->lastActive = now_ms(env);
    active_installation = 0;
}

static void installation_notify_active(JNIEnv *env, InstallationState *state, jboolean active) {
    jclass cls = (*env)->FindClass(env, INSTALLATION);
    (*env)->CallVoidMethod(env, state->object, (*env)->GetMethodID(env, cls, "onActiveChanged", "(Z)V"), active);
}

/* Makes the installation the active one and tells it, the one it replaces and every GtpsManager. */
static void installation_set_active(JNIEnv *env, InstallationState *state) {
    int index = (int) (state - installations);
    if (index == active_installation) return;
    int previous = active_installation;
    active_installation = index;
    state->lastActive = now_ms(env);
    if (previous >= 0) installation_notify_active(env, &installations[previous], JNI_FALSE);
    if ((*env)->ExceptionCheck(env)) return;
    installation_notify_active(env, state, JNI_TRUE);
    jclass cls = (*env)->FindClass(env, GTPS_MANAGER);
    jmethodID changed = (*env)->GetMethodID(env, cls, "onActiveInstallationChanged", "(L" INSTALLATION ";)V");
    for (int i = 0; i < gtps_manager_count && !(*env)->ExceptionCheck(env); i++) {
        jobject manager = (*env)->NewLocalRef(env, gtps_managers[i]);
        if (manager == NULL) continue;
        (*env)->CallVoidMethod(env, manager, changed, state->object);
        (*env)->DeleteLocalRef(env, manager);
    }
}

/* Each GtpsManager is told of changes while it lives; the slot of one collected is reused. */
void gtps_initialize(JNIEnv *env, jobject self) {
    new_handle(env, self);
    int slot = 0;
    while (slot < gtps_manager_count && !(*env)->IsSameObject(env, gtps_managers[slot], NULL)) slot++;
    if (slot == MAX_GTPS_MANAGERS) return;
    if (slot == gtps_manager_count) gtps_manager_count++;
    else (*env)->DeleteWeakGlobalRef(env, gtps_managers[slot]);
    gtps_managers[slot] = (*env)->NewWeakGlobalRef(env, self);
}

jobject gtps_known_installations(JNIEnv *env, jobject self) {
    jobject list = empty_list(env, self);
    jmethodID add = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, list), "add", "(Ljava/lang/Object;)Z");
    for (int i = 0; i < installation_count; i++) (*env)->CallBooleanMethod(env, list, add, installations[i].object);
    return list;
}

jobject gtps_active_installation(JNIEnv *env, jobject self) {
    return active_installation >= 0 ? (*env)->NewLocalRef(env, installations[active_installation].object) : NULL;
}

void gtps_set_active_installation(JNIEnv *env, jobject self, jobject installation) {
    InstallationState *state = installation_of(env, installation);
    if (state != NULL) installation_set_active(env, state);
}

/* A new client installation with a new id, made the active one. */
jobject gtps_create_installation_and_set_active(JNIEnv *env, jobject self, jstring name) {
    jclass cls = (*env)->FindClass(env, "java/util/UUID");
    jobject random = (*env)->CallStaticObjectMethod(env, cls, (*env)->GetStaticMethodID(env, cls, "randomUUID", "()Ljava/util/UUID;"));
    jstring text = (*env)->CallObjectMethod(env, random, (*env)->GetMethodID(env, cls, "toString", "()Ljava/lang/String;"));
    char id[37], label[256] = "";
    copy_utf(env, text, id, sizeof id);
    if (name != NULL) copy_utf(env, name, label, sizeof label);
    InstallationState *state = installation_add(env, id, label, "CLIENT");
    if (state == NULL) return NULL;
    installation_set_active(env, state);
    return (*env)->NewLocalRef(env, state->object);
}

jobject installation_id(JNIEnv *env, jobject self) {
    InstallationState *state = installation_of(env, self);
    return state != NULL ? uuid(env, state->id) : NULL;
}

jstring installation_name(JNIEnv *env, jobject self) {
    InstallationState *state = installation_of(env, self);
    return (*env)->NewStringUTF(env, state != NULL ? state->name : "");
}

jboolean installation_is_active(JNIEnv *env, jobject self) {
    InstallationState *state = installation_of(env, self);
    return state != NULL && state - installations == active_installation;
}

/* Every installation the core holds is one this phone started in, created or joined. */
jboolean installation_is_known(JNIEnv *env, jobject self) { return installation_of(env, self) != NULL; }

jboolean installation_is_default(JNIEnv *env, jobject self) {
    InstallationState *state = installation_of(env, self);
    return state != NULL && strcmp(state->type, "DEFAULT") == 0;
}

jobject installation_type(JNIEnv *env, jobject self) {
    InstallationState *state = installation_of(env, self);
    return enum_constant(env, INSTALLATION "$Type", state != NULL ? state->type : "UNKNOWN");
}

jlong installation_last_active(JNIEnv *env, jobject self) {
    InstallationState *state = installation_of(env, self);
    if (state == NULL) return 0;
    return state - installations == active_installation ? now_ms(env) : state->lastActive;
}

/* The active installation's id, as the host monitor reports it. */
jobject host_monitor_active_installation_id(JNIEnv *env, jobject self) {
    return active_installation >= 0 ? uuid(env, installations[active_installation].id) : NULL;
}

/* ---- discovery.BlazeBrowserDelegate: the Bonjour service the core listens to ---------------- */

jstring browser_service_domain(JNIEnv *env, jobject self) { return (*env)->NewStringUTF(env, "local."); }

jstring browser_service_type(JNIEnv *env, jobject self) { return (*env)->NewStringUTF(env, "_whatsup._tcp."); }

/* ---- registration ---------------------------------------------------------------------------- */

/*
 * Registers each class's natives, one method at a time so that a class left out of the build or
 * a method whose declaration changed is reported and skipped without losing the others.
 */
JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
    for (int i = 0; i < CLASS_NATIVES_COUNT; i++) {
        const ClassNatives *entry = &CLASS_NATIVES[i];
        jclass cls = (*env)->FindClass(env, entry->name);
        if (cls == NULL) {
            (*env)->ExceptionClear(env);
            fprintf(stderr, "W/metaandroidd: class %s is not built, its natives are not registered\n", entry->name);
            continue;
        }
        for (int j = 0; j < entry->count; j++) {
            if ((*env)->RegisterNatives(env, cls, &entry->methods[j], 1) != 0) {
                (*env)->ExceptionClear(env);
                fprintf(stderr, "W/metaandroidd: no native %s.%s%s\n", entry->name,
                        entry->methods[j].name, entry->methods[j].signature);
            }
        }
        (*env)->DeleteLocalRef(env, cls);
    }
    installations_start(env);
    return JNI_VERSION_1_6;
}
