/*
 * Stand-in for the app's native core (libmetaandroidd, loaded by MetaApplication). The real core
 * (Qt-based, not in the tree, served by no registry) finds and drives the older product line's
 * devices and the user account. This stand-in has devices of the older line (by default a Phantom
 * in setup mode and one on the older firmware to migrate, others when a run names them; see "The
 * older-line device" section; their work runs on the Application's timers). A device once set up
 * joins the core's topology as a system under the name the user gave (its renderer, group, source,
 * role, and the volume, mute and name it keeps: "the core's topology" section). It answers as the
 * core does for any other device: a handle for each NativeWrapper object it creates, empty lists,
 * no devices, and refusals (a Task completed with an error) for operations that need a device of
 * the older line. It does the work of the maker's account, support-location and bug-report servers
 * itself (the "Accounts" section). It holds the installations: the default one, active as it
 * starts, and those the app creates, each available while it holds a set-up device (hardware.c).
 * It calls Application.initDone() once started, and calls a registered listener only when it has
 * something to tell.
 */
#include "core.h"

#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static jboolean verbose_logging = JNI_FALSE;

Handle *handle_of(JNIEnv *env, jobject wrapper) {
    jclass cls = (*env)->FindClass(env, "io/zalvaro/qttools/android/NativeWrapper");
    jfieldID field = (*env)->GetFieldID(env, cls, "_cppThiz", "J");
    return (Handle *) (intptr_t) (*env)->GetLongField(env, wrapper, field);
}

/* Replaces the global reference a slot keeps (NULL: none). */
void set_global(JNIEnv *env, jobject *slot, jobject value) {
    if (*slot != NULL) (*env)->DeleteGlobalRef(env, *slot);
    *slot = value != NULL ? (*env)->NewGlobalRef(env, value) : NULL;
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

/* The same, its handle keeping value (a new global reference; none for NULL). */
jobject wrap_keeping(JNIEnv *env, const char *className, jobject value) {
    jobject object = wrap(env, className);
    if (object != NULL && value != NULL) handle_of(env, object)->value = (*env)->NewGlobalRef(env, value);
    return object;
}

jobject enum_constant(JNIEnv *env, const char *className, const char *constant) {
    char signature[256];
    snprintf(signature, sizeof signature, "L%s;", className);
    jclass cls = (*env)->FindClass(env, className);
    if (cls == NULL) return NULL;
    jfieldID field = (*env)->GetStaticFieldID(env, cls, constant, signature);
    if (field == NULL) return NULL;
    return (*env)->GetStaticObjectField(env, cls, field);
}

/* The name of an enum constant, written to out ("" for none); returns out. */
const char *constant_name(JNIEnv *env, jobject constant, char *out, size_t size) {
    out[0] = '\0';
    if (constant == NULL) return out;
    jmethodID name = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, constant), "name", "()Ljava/lang/String;");
    copy_utf(env, (*env)->CallObjectMethod(env, constant, name), out, size);
    return out;
}

/* Calls the object's callback method of no argument (e.g. a private one whose listeners hear of a change); none for NULL. */
void tell(JNIEnv *env, jobject object, const char *method) {
    if (object == NULL || (*env)->ExceptionCheck(env)) return;
    jmethodID callback = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, object), method, "()V");
    if (callback != NULL) (*env)->CallVoidMethod(env, object, callback);
}

/* The Java system property of the name (System.getProperty), NULL if it is not set. */
jstring system_property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    return (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name));
}

/* Whether the UUID id equals the other (UUID.equals); no for a NULL id. */
jboolean same_uuid(JNIEnv *env, jobject id, jobject other) {
    jmethodID equals = (*env)->GetMethodID(env, (*env)->FindClass(env, "java/util/UUID"), "equals", "(Ljava/lang/Object;)Z");
    return id != NULL && (*env)->CallBooleanMethod(env, id, equals, other);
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

/* The value the object's handle keeps (e.g. a product's serial, a manager's device). */
jobject held_value(JNIEnv *env, jobject self) { return (*env)->NewLocalRef(env, handle_of(env, self)->value); }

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

/*
 * The core's event loop starts: it has nothing to load, so it reports itself initialised; its
 * discovery then tells the app's scanner of the older-line devices.
 */
void app_run_event_loop(JNIEnv *env, jobject self, jstring name, jstring appDir, jobject assets) {
    older_line_start(env, self);
    jclass cls = (*env)->GetObjectClass(env, self);
    (*env)->CallVoidMethod(env, self, (*env)->GetMethodID(env, cls, "initDone", "()V"));
    if (!(*env)->ExceptionCheck(env)) older_line_started(env);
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

/* The stand-in's timers are the older-line devices' work; each arms the next itself, so none repeats. */
jboolean app_dispatch_timer(JNIEnv *env, jobject self, jint id) {
    older_line_timer(env, id);
    products_timer(env, id);
    hardware_timer(env, id);
    return JNI_FALSE;
}

/* One line per message, logcat style ("I/Tag: message"); verbose lines only when forced. */
void log_message(JNIEnv *env, jclass cls, jint level, jstring tag, jint tagId, jstring message) {
    static const char LEVELS[] = "??VDIWEA";
    if (level <= 2 && !verbose_logging) return;
    const char *t = tag != NULL ? (*env)->GetStringUTFChars(env, tag, NULL) : NULL;
    const char *m = message != NULL ? (*env)->GetStringUTFChars(env, message, NULL) : NULL;
    fprintf(stderr, "%c/%s: %s\n", level >= 2 && level <= 7 ? LEVELS[level] : '?', t ? t : "", m ? m : "null");
    log_keep(level >= 2 && level <= 7 ? LEVELS[level] : '?', t ? t : "", m ? m : "null");
    if (t) (*env)->ReleaseStringUTFChars(env, tag, t);
    if (m) (*env)->ReleaseStringUTFChars(env, message, m);
}

/* ---- objects the core hands out ----------------------------------------------------------- */

jobject coordinator_configurator_manager(JNIEnv *env, jobject self) {
    return wrap(env, "io/zalvaro/blaze/setup/unconfigured/DeviceConfiguratorManager");
}

jobject scanner_setup_devices_found(JNIEnv *env, jobject self) {
    return wrap(env, "io/zalvaro/blaze/setup/unconfigured/DeviceList");
}

jobject device_manager_update_coordinator(JNIEnv *env, jobject self) {
    return wrap(env, "io/zalvaro/fresh/UpdateCoordinatorManager");
}

/* ---- the setup scanner's steps (its scan: the older-line device section) ----------------------- */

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

void scanner_abort(JNIEnv *env, jobject self) {
    const char *step = handle_of(env, self)->step;
    if (step != NULL) scanner_set_step(env, self, "READY");
}

/* ---- collector.BugReport keeps its fallback serial ------------------------------------------ */

void bug_report_set_fallback_serial(JNIEnv *env, jobject self, jobject fallbackSerial) {
    set_global(env, &handle_of(env, self)->value, fallbackSerial);
}

void bug_report_initialize(JNIEnv *env, jobject self, jobject fallbackSerial) {
    new_handle(env, self);
    bug_report_set_fallback_serial(env, self, fallbackSerial);
}

/* ---- getthepartystarted: the installations the core knows ---------------------------------- */

/*
 * The core starts in its default installation (the id the Java side names defaultInstallationId)
 * and keeps each installation the app creates. A device set up joins the active one (hardware.c);
 * a client installation holding a set-up device is available, so the app's next setup joins it
 * rather than create another; the default one never is. Each installation is one Java object,
 * kept for the life of the core, so the Java side compares the objects it gets (NativeWrapper.equals)
 * as the same.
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

/* Keeps a listener while it lives, in the first of the slots free or whose listener was collected. */
void listener_keep(JNIEnv *env, jweak *slots, int *count, int max, jobject self) {
    int slot = 0;
    while (slot < *count && !(*env)->IsSameObject(env, slots[slot], NULL)) slot++;
    if (slot == max) return;
    if (slot == *count) (*count)++;
    else (*env)->DeleteWeakGlobalRef(env, slots[slot]);
    slots[slot] = (*env)->NewWeakGlobalRef(env, self);
}

/* Calls a method of the class on each kept listener that lives, with up to two arguments (those its signature takes). */
void listeners_call(JNIEnv *env, jweak *slots, int count, const char *className, const char *method, const char *signature,
                    jobject first, jobject second) {
    jmethodID callback = (*env)->GetMethodID(env, (*env)->FindClass(env, className), method, signature);
    for (int i = 0; i < count && !(*env)->ExceptionCheck(env); i++) {
        jobject listener = (*env)->NewLocalRef(env, slots[i]);
        if (listener == NULL) continue;
        (*env)->CallVoidMethod(env, listener, callback, first, second);
        (*env)->DeleteLocalRef(env, listener);
    }
}

/* The kept listeners of an earlier start of the core are told of no more changes. */
void listeners_clear(JNIEnv *env, jweak *slots, int *count) {
    for (int i = 0; i < *count; i++) (*env)->DeleteWeakGlobalRef(env, slots[i]);
    *count = 0;
}

static jlong now_ms(JNIEnv *env) {
    jclass cls = (*env)->FindClass(env, "java/lang/System");
    return (*env)->CallStaticLongMethod(env, cls, (*env)->GetStaticMethodID(env, cls, "currentTimeMillis", "()J"));
}

static jobject uuid(JNIEnv *env, const char *text) {
    jclass cls = (*env)->FindClass(env, "java/util/UUID");
    jmethodID from = (*env)->GetStaticMethodID(env, cls, "fromString", "(Ljava/lang/String;)Ljava/util/UUID;");
    return (*env)->CallStaticObjectMethod(env, cls, from, (*env)->NewStringUTF(env, text));
}

void copy_utf(JNIEnv *env, jstring string, char *out, size_t size) {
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
    listeners_call(env, gtps_managers, gtps_manager_count, GTPS_MANAGER, "onActiveInstallationChanged",
                   "(L" INSTALLATION ";)V", state->object, NULL);
}

/* Each GtpsManager is told of changes while it lives. */
void gtps_initialize(JNIEnv *env, jobject self) {
    new_handle(env, self);
    listener_keep(env, gtps_managers, &gtps_manager_count, MAX_GTPS_MANAGERS, self);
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

/* ---- Accounts, support locations and bug reports ------------------------------------------- */

/*
 * The maker's account service, support call centres and bug-report upload can't be had: the
 * stand-in does their work. It keeps the accounts (e-mail, password, names, newsletter flag,
 * registered products), who is signed in, whether the registration flow was skipped, a pending
 * password reset and the saved support location in ACCOUNTS_FILE of the app's files directory
 * ($HOME, which Application.onCreate sets), read again when the app runs in another directory.
 * The e-mail of a password reset (its code) is printed to stderr and added to MAIL_FILE there. The
 * call centres are those of call-centers.tsv beside this file (STANDIN_DIR, given by
 * build/prepare.py). Bug reports and the log the core keeps are written to BUG_REPORTS_DIR there.
 */

#include <pthread.h>
#include <strings.h>
#include <sys/stat.h>
#include <time.h>

#define USER "io/zalvaro/blaze/user/User"
#define USER_ERROR(name) "io/zalvaro/blaze/user/" name
#define CALL_CENTER "io/zalvaro/blaze/support/CallCenter"
#define ACCOUNTS_FILE "metaandroidd-accounts.tsv"
#define MAIL_FILE "metaandroidd-mail.txt"
#define TOKEN_FILE ".config/user.conf"
#define BUG_REPORTS_DIR "bugreports"
#define CALL_CENTERS STANDIN_DIR "/call-centers.tsv"
#define MIN_PASSWORD_LENGTH 8
#define MAX_ACCOUNTS 32
#define MAX_REGISTRATIONS 64
#define MAX_USERS 32
#define MAX_KEPT_LOG (1 << 20)
#define TEXT 256

typedef struct Account {
    char email[TEXT], password[TEXT], firstName[TEXT], lastName[TEXT];
    int newsletter;
    char token[33];                         /* access token of the sign-in, empty once signed out */
} Account;

/* A product registered to an account. */
typedef struct Registration {
    char serial[TEXT], email[TEXT], date[16];
    int id;
} Registration;

static const Account NO_ACCOUNT;
static const Registration NO_REGISTRATION;
static char accounts_home[TEXT];            /* the files directory the state below belongs to */
static Account accounts[MAX_ACCOUNTS];
static int account_count = 0;
static Registration registrations[MAX_REGISTRATIONS];
static int registration_count = 0;
static int signed_in = -1;                  /* index of the signed-in account, -1 if none */
static int registration_skipped = 0;
static char reset_email[TEXT], reset_code[8];
static char saved_location[TEXT];           /* the saved call centre's line of call-centers.tsv */
static const char *passing_state = NULL;    /* User.State while a request runs, NULL once settled */
static jweak users[MAX_USERS];
static int user_count = 0;
static jboolean bug_report_sending = JNI_FALSE;
static char *kept_log = NULL;
static size_t kept_log_length = 0;
static pthread_mutex_t kept_log_lock = PTHREAD_MUTEX_INITIALIZER;

/* A Java string as a field of ACCOUNTS_FILE: tabs and line breaks become spaces. */
static void copy_text(JNIEnv *env, jstring string, char *out, size_t size) {
    out[0] = '\0';
    if (string != NULL) copy_utf(env, string, out, size);
    for (char *c = out; *c != '\0'; c++) if (*c == '\t' || *c == '\n' || *c == '\r') *c = ' ';
}

/* Splits a line at its tabs, in place; returns the number of fields. */
static int split(char *line, char **fields, int max) {
    int count = 0;
    line[strcspn(line, "\r\n")] = '\0';
    while (count < max) {
        fields[count++] = line;
        line = strchr(line, '\t');
        if (line == NULL) break;
        *line++ = '\0';
    }
    return count;
}

static FILE *home_file(const char *name, const char *mode) {
    char path[2 * TEXT];
    snprintf(path, sizeof path, "%s/%s", accounts_home, name);
    return fopen(path, mode);
}

static int account_find(const char *email) {
    for (int i = 0; i < account_count; i++) if (strcasecmp(accounts[i].email, email) == 0) return i;
    return -1;
}

static int registration_find(const char *serial) {
    for (int i = 0; i < registration_count; i++) if (strcmp(registrations[i].serial, serial) == 0) return i;
    return -1;
}

static void accounts_save(void) {
    FILE *file = home_file(ACCOUNTS_FILE, "w");
    if (file == NULL) return;
    for (int i = 0; i < account_count; i++)
        fprintf(file, "account\t%s\t%s\t%s\t%s\t%d\t%s\n", accounts[i].email, accounts[i].password,
                accounts[i].firstName, accounts[i].lastName, accounts[i].newsletter, accounts[i].token);
    for (int i = 0; i < registration_count; i++)
        fprintf(file, "product\t%s\t%s\t%d\t%s\n", registrations[i].serial, registrations[i].email,
                registrations[i].id, registrations[i].date);
    if (signed_in >= 0) fprintf(file, "signed-in\t%s\n", accounts[signed_in].email);
    if (registration_skipped) fputs("registration-skipped\n", file);
    if (reset_code[0] != '\0') fprintf(file, "reset\t%s\t%s\n", reset_email, reset_code);
    if (saved_location[0] != '\0') fprintf(file, "location\t%s\n", saved_location);
    fclose(file);
}

/*
 * The state of the files directory the app runs in, read when it is first used there (each start
 * of the app under Robolectric has its own). The User objects of an app that ran in another
 * directory are told of no more changes.
 */
static void accounts_load(JNIEnv *env) {
    const char *home = getenv("HOME");
    if (home == NULL || strcmp(home, accounts_home) == 0) return;
    snprintf(accounts_home, sizeof accounts_home, "%s", home);
    listeners_clear(env, users, &user_count);
    account_count = registration_count = registration_skipped = 0;
    signed_in = -1;
    reset_code[0] = saved_location[0] = '\0';
    FILE *file = home_file(ACCOUNTS_FILE, "r");
    char line[6 * TEXT], *fields[7];
    while (file != NULL && fgets(line, sizeof line, file) != NULL) {
        if (strncmp(line, "location\t", 9) == 0) {
            line[strcspn(line, "\r\n")] = '\0';
            snprintf(saved_location, sizeof saved_location, "%.255s", line + 9);
            continue;
        }
        int count = split(line, fields, 7);
        if (strcmp(fields[0], "account") == 0 && count == 7 && account_count < MAX_ACCOUNTS) {
            Account *account = &accounts[account_count++];
            snprintf(account->email, TEXT, "%s", fields[1]);
            snprintf(account->password, TEXT, "%s", fields[2]);
            snprintf(account->firstName, TEXT, "%s", fields[3]);
            snprintf(account->lastName, TEXT, "%s", fields[4]);
            account->newsletter = atoi(fields[5]);
            snprintf(account->token, sizeof account->token, "%s", fields[6]);
        } else if (strcmp(fields[0], "product") == 0 && count == 5 && registration_count < MAX_REGISTRATIONS) {
            Registration *registration = &registrations[registration_count++];
            snprintf(registration->serial, TEXT, "%s", fields[1]);
            snprintf(registration->email, TEXT, "%s", fields[2]);
            registration->id = atoi(fields[3]);
            snprintf(registration->date, sizeof registration->date, "%s", fields[4]);
        } else if (strcmp(fields[0], "signed-in") == 0 && count == 2) {
            signed_in = account_find(fields[1]);
        } else if (strcmp(fields[0], "reset") == 0 && count == 3) {
            snprintf(reset_email, sizeof reset_email, "%s", fields[1]);
            snprintf(reset_code, sizeof reset_code, "%s", fields[2]);
        } else if (strcmp(fields[0], "registration-skipped") == 0) {
            registration_skipped = 1;
        }
    }
    if (file != NULL) fclose(file);
}

static const Account *account_signed_in(JNIEnv *env) {
    accounts_load(env);
    return signed_in >= 0 ? &accounts[signed_in] : &NO_ACCOUNT;
}

/* A new io.zalvaro.async.Task completed with a value, through its private complete(Object). */
static jobject task_with(JNIEnv *env, jobject value) {
    jclass cls = (*env)->FindClass(env, "io/zalvaro/async/Task");
    if (cls == NULL) return NULL;
    jobject result = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
    (*env)->CallVoidMethod(env, result, (*env)->GetMethodID(env, cls, "complete", "(Ljava/lang/Object;)V"), value);
    return result;
}

/* A Task completed with a new exception of the given class (its protected (String) constructor). */
static jobject failed(JNIEnv *env, const char *className, const char *message) {
    jclass cls = (*env)->FindClass(env, className);
    if (cls == NULL) return NULL;
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "(Ljava/lang/String;)V");
    return task(env, (*env)->NewObject(env, cls, init, (*env)->NewStringUTF(env, message)));
}

/* Calls a private callback of every User of the app (argument: the one its signature takes, if any). */
static void users_call(JNIEnv *env, const char *method, const char *signature, jobject argument) {
    listeners_call(env, users, user_count, USER, method, signature, argument, NULL);
}

static const char *user_state_name(void) {
    return passing_state != NULL ? passing_state : signed_in >= 0 ? "LOGGED_IN" : "LOGGED_OUT";
}

/* The state becomes a request's own (passing) or, with NULL, the settled one; every User is told. */
static void user_state_changed(JNIEnv *env, const char *passing) {
    passing_state = passing;
    users_call(env, "onStateChanged", "(L" USER "$State;)V", enum_constant(env, USER "$State", user_state_name()));
}

/* Each User is told of changes while it lives. */
void user_initialize(JNIEnv *env, jobject self) {
    accounts_load(env);
    new_handle(env, self);
    listener_keep(env, users, &user_count, MAX_USERS, self);
}

jobject user_state(JNIEnv *env, jobject self) {
    accounts_load(env);
    return enum_constant(env, USER "$State", user_state_name());
}

/* The one rule a password follows: at least MIN_PASSWORD_LENGTH characters. */
jboolean user_is_password_valid(JNIEnv *env, jclass cls, jstring password) {
    return password != NULL && (*env)->GetStringLength(env, password) >= MIN_PASSWORD_LENGTH;
}

jobject user_has_account(JNIEnv *env, jobject self, jstring email) {
    char address[TEXT];
    accounts_load(env);
    copy_text(env, email, address, sizeof address);
    if (account_find(address) < 0) return failed(env, USER_ERROR("AccountNotFoundException"), "No account has this e-mail");
    return done(env, self);
}

/*
 * Signs in the account at [index] with an access token of its own, new at each sign-in and kept with
 * the account, and written where the app reads it: TOKEN_FILE in the files directory (a Qt settings
 * file).
 */
static void account_sign_in(int index) {
    unsigned char bytes[16] = {0};
    FILE *random = fopen("/dev/urandom", "rb");
    if (random != NULL) {
        fread(bytes, 1, sizeof bytes, random);
        fclose(random);
    }
    for (int i = 0; i < 16; i++) sprintf(accounts[index].token + 2 * i, "%02x", bytes[i]);
    signed_in = index;
    char path[2 * TEXT];
    snprintf(path, sizeof path, "%s/.config", accounts_home);
    mkdir(path, 0700);
    FILE *file = home_file(TOKEN_FILE, "w");
    if (file == NULL) return;
    fprintf(file, "[General]\naccess=@ByteArray(%s)\n", accounts[index].token);
    fclose(file);
}

/* The signed-in account's token is no longer valid, and its file goes. */
static void account_sign_out(void) {
    char path[2 * TEXT];
    accounts[signed_in].token[0] = '\0';
    signed_in = -1;
    snprintf(path, sizeof path, "%s/%s", accounts_home, TOKEN_FILE);
    remove(path);
}

/* A new account, signed in. */
jobject user_create_account(JNIEnv *env, jobject self, jstring email, jstring password, jstring firstName,
                            jstring lastName, jboolean newsletter) {
    Account account;
    accounts_load(env);
    copy_text(env, email, account.email, TEXT);
    copy_text(env, password, account.password, TEXT);
    copy_text(env, firstName, account.firstName, TEXT);
    copy_text(env, lastName, account.lastName, TEXT);
    account.newsletter = newsletter;
    if (!user_is_password_valid(env, NULL, password))
        return failed(env, USER_ERROR("InvalidPasswordException"), "A password has at least 8 characters");
    if (strchr(account.email, '@') == NULL || account_find(account.email) >= 0 || account_count == MAX_ACCOUNTS)
        return failed(env, USER_ERROR("InvalidEmailException"), "No account can be created with this e-mail");
    user_state_changed(env, "CREATING_ACCOUNT");
    accounts[account_count] = account;
    account_sign_in(account_count++);
    accounts_save();
    user_state_changed(env, NULL);
    return done(env, self);
}

jobject user_login(JNIEnv *env, jobject self, jstring email, jstring password) {
    char address[TEXT], secret[TEXT];
    accounts_load(env);
    copy_text(env, email, address, sizeof address);
    copy_text(env, password, secret, sizeof secret);
    int index = account_find(address);
    int right = index >= 0 && strcmp(accounts[index].password, secret) == 0;
    user_state_changed(env, "LOGGING_IN");
    if (right) {
        account_sign_in(index);
        accounts_save();
    }
    user_state_changed(env, NULL);
    if (!right) return failed(env, USER_ERROR("InvalidCredentialsException"), "Wrong e-mail or password");
    return done(env, self);
}

void user_logout(JNIEnv *env, jobject self) {
    if (account_signed_in(env) == &NO_ACCOUNT) return;
    account_sign_out();
    accounts_save();
    user_state_changed(env, NULL);
}

/* The signed-in account goes, with its registered products. */
jobject user_delete_account(JNIEnv *env, jobject self) {
    const Account *account = account_signed_in(env);
    if (account == &NO_ACCOUNT) return refused(env, self);
    for (int i = registration_count - 1; i >= 0; i--)
        if (strcmp(registrations[i].email, account->email) == 0) registrations[i] = registrations[--registration_count];
    int index = signed_in;
    account_sign_out();
    accounts[index] = accounts[--account_count];
    accounts_save();
    user_state_changed(env, NULL);
    return done(env, self);
}

jstring user_email(JNIEnv *env, jobject self) { return (*env)->NewStringUTF(env, account_signed_in(env)->email); }

jstring user_first_name(JNIEnv *env, jobject self) { return (*env)->NewStringUTF(env, account_signed_in(env)->firstName); }

jstring user_last_name(JNIEnv *env, jobject self) { return (*env)->NewStringUTF(env, account_signed_in(env)->lastName); }

jboolean user_has_subscribed_newsletter(JNIEnv *env, jobject self) { return account_signed_in(env)->newsletter != 0; }

jobject user_update_informations(JNIEnv *env, jobject self, jstring firstName, jstring lastName) {
    if (account_signed_in(env) == &NO_ACCOUNT) return refused(env, self);
    copy_text(env, firstName, accounts[signed_in].firstName, TEXT);
    copy_text(env, lastName, accounts[signed_in].lastName, TEXT);
    accounts_save();
    users_call(env, "onInformationsChanged", "()V", NULL);
    return done(env, self);
}

jobject user_subscribe_newsletter(JNIEnv *env, jobject self, jboolean subscribed) {
    if (account_signed_in(env) == &NO_ACCOUNT) return refused(env, self);
    accounts[signed_in].newsletter = subscribed;
    accounts_save();
    users_call(env, "onHasSubscribedNewsletterChanged", "()V", NULL);
    return done(env, self);
}

/* The e-mail of the reset code: printed to stderr and added to MAIL_FILE. */
jobject user_forgot_password(JNIEnv *env, jobject self, jstring email) {
    char address[TEXT];
    accounts_load(env);
    copy_text(env, email, address, sizeof address);
    if (account_find(address) < 0) return failed(env, USER_ERROR("AccountNotFoundException"), "No account has this e-mail");
    srand((unsigned) now_ms(env));
    snprintf(reset_code, sizeof reset_code, "%06d", rand() % 1000000);
    snprintf(reset_email, sizeof reset_email, "%s", address);
    accounts_save();
    fprintf(stderr, "I/metaandroidd: password reset e-mail to %s: code %s\n", address, reset_code);
    FILE *mail = home_file(MAIL_FILE, "a");
    if (mail != NULL) {
        fprintf(mail, "To: %s\nSubject: Password reset\n\nYour password reset code: %s\n\n", address, reset_code);
        fclose(mail);
    }
    return done(env, self);
}

/* Only the code last sent, with two equal valid passwords, sets the password of its account. */
jobject user_reset_password(JNIEnv *env, jobject self, jstring code, jstring password, jstring confirmation) {
    char given[TEXT], first[TEXT], second[TEXT];
    accounts_load(env);
    copy_text(env, code, given, sizeof given);
    copy_text(env, password, first, sizeof first);
    copy_text(env, confirmation, second, sizeof second);
    int index = account_find(reset_email);
    if (reset_code[0] == '\0' || strcmp(given, reset_code) != 0 || index < 0)
        return failed(env, USER_ERROR("InvalidCredentialsException"), "This is not the reset code sent");
    if (strcmp(first, second) != 0 || !user_is_password_valid(env, NULL, password))
        return failed(env, USER_ERROR("InvalidPasswordException"), "The passwords differ or have fewer than 8 characters");
    snprintf(accounts[index].password, TEXT, "%s", first);
    reset_code[0] = '\0';
    accounts_save();
    return done(env, self);
}

/* Until the user skips it or signs in. */
jboolean user_should_present_registration_flow(JNIEnv *env, jobject self) {
    accounts_load(env);
    return !registration_skipped && signed_in < 0;
}

void user_skip_registration_flow(JNIEnv *env, jobject self) {
    accounts_load(env);
    registration_skipped = 1;
    accounts_save();
}

/* The signed-in account's products, each a Product whose handle keeps its serial. */
jobject user_products(JNIEnv *env, jobject self) {
    const Account *account = account_signed_in(env);
    jobject map = empty_map(env, self);
    jmethodID put = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, map), "put",
                                        "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;");
    for (int i = 0; i < registration_count; i++) {
        if (strcmp(registrations[i].email, account->email) != 0) continue;
        jstring serial = (*env)->NewStringUTF(env, registrations[i].serial);
        jobject product = wrap(env, "io/zalvaro/blaze/user/Product");
        if (product == NULL) return map;
        handle_of(env, product)->value = (*env)->NewGlobalRef(env, serial);
        (*env)->DeleteLocalRef(env, (*env)->CallObjectMethod(env, map, put, serial, product));
        (*env)->DeleteLocalRef(env, serial);
        (*env)->DeleteLocalRef(env, product);
    }
    return map;
}

jboolean user_is_registered(JNIEnv *env, jobject self, jstring serial) {
    char number[TEXT];
    const Account *account = account_signed_in(env);
    copy_text(env, serial, number, sizeof number);
    int index = registration_find(number);
    return account != &NO_ACCOUNT && index >= 0 && strcmp(registrations[index].email, account->email) == 0;
}

jobject user_register_product(JNIEnv *env, jobject self, jstring serial) {
    char number[TEXT];
    const Account *account = account_signed_in(env);
    if (account == &NO_ACCOUNT || registration_count == MAX_REGISTRATIONS) return refused(env, self);
    copy_text(env, serial, number, sizeof number);
    int index = registration_find(number);
    if (index >= 0 && strcmp(registrations[index].email, account->email) != 0)
        return failed(env, USER_ERROR("RegisteredByOtherCustomerException"), "Another customer registered this product");
    if (index >= 0) return done(env, self);
    Registration *registration = &registrations[registration_count];
    snprintf(registration->serial, TEXT, "%s", number);
    snprintf(registration->email, TEXT, "%s", account->email);
    registration->id = 1;
    for (int i = 0; i < registration_count; i++)
        if (registrations[i].id >= registration->id) registration->id = registrations[i].id + 1;
    time_t now = time(NULL);
    strftime(registration->date, sizeof registration->date, "%Y-%m-%d", gmtime(&now));
    registration_count++;
    accounts_save();
    users_call(env, "onProductsRegisteredChanged", "()V", NULL);
    return done(env, self);
}

jobject user_unregister_product(JNIEnv *env, jobject self, jstring serial) {
    char number[TEXT];
    const Account *account = account_signed_in(env);
    if (account == &NO_ACCOUNT) return refused(env, self);
    copy_text(env, serial, number, sizeof number);
    int index = registration_find(number);
    if (index < 0 || strcmp(registrations[index].email, account->email) != 0) return done(env, self);
    registrations[index] = registrations[--registration_count];
    accounts_save();
    users_call(env, "onProductsRegisteredChanged", "()V", NULL);
    return done(env, self);
}

static const Registration *product_registration(JNIEnv *env, jobject self) {
    char serial[TEXT] = "";
    jobject value = handle_of(env, self)->value;
    if (value != NULL) copy_utf(env, value, serial, sizeof serial);
    int index = registration_find(serial);
    return index >= 0 ? &registrations[index] : &NO_REGISTRATION;
}

jint product_id(JNIEnv *env, jobject self) { return product_registration(env, self)->id; }

jstring product_date_of_purchase(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, product_registration(env, self)->date);
}

/* ---- support.CallCenterManager: the call centres of call-centers.tsv ------------------------- */

/* A CallCenter whose handle keeps its line of call-centers.tsv. */
static jobject call_center_new(JNIEnv *env, const char *line) {
    jobject center = wrap(env, CALL_CENTER);
    if (center != NULL) handle_of(env, center)->value = (*env)->NewGlobalRef(env, (*env)->NewStringUTF(env, line));
    return center;
}

/* Field n of the call centre's line: country, language, countryCode, languageCode, phoneNumber, schedule. */
static jstring call_center_field(JNIEnv *env, jobject self, int n) {
    char line[TEXT] = "", *fields[6];
    jobject value = handle_of(env, self)->value;
    if (value != NULL) copy_utf(env, value, line, sizeof line);
    return (*env)->NewStringUTF(env, split(line, fields, 6) > n ? fields[n] : "");
}

jstring call_center_country(JNIEnv *env, jobject self) { return call_center_field(env, self, 0); }

jstring call_center_language(JNIEnv *env, jobject self) { return call_center_field(env, self, 1); }

jstring call_center_country_code(JNIEnv *env, jobject self) { return call_center_field(env, self, 2); }

jstring call_center_language_code(JNIEnv *env, jobject self) { return call_center_field(env, self, 3); }

jstring call_center_phone_number(JNIEnv *env, jobject self) { return call_center_field(env, self, 4); }

jstring call_center_schedule(JNIEnv *env, jobject self) { return call_center_field(env, self, 5); }

/* The call centres of the phone's country (the default locale's) or, not suggested, the others. */
static jobject call_centers(JNIEnv *env, jobject self, jboolean suggested) {
    char country[16], line[TEXT], copy[TEXT], *fields[6];
    jclass locale = (*env)->FindClass(env, "java/util/Locale");
    jobject current = (*env)->CallStaticObjectMethod(env, locale,
        (*env)->GetStaticMethodID(env, locale, "getDefault", "()Ljava/util/Locale;"));
    copy_utf(env, (*env)->CallObjectMethod(env, current, (*env)->GetMethodID(env, locale, "getCountry", "()Ljava/lang/String;")),
             country, sizeof country);
    jobject list = empty_list(env, self);
    jmethodID add = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, list), "add", "(Ljava/lang/Object;)Z");
    FILE *file = fopen(CALL_CENTERS, "r");
    while (file != NULL && fgets(line, sizeof line, file) != NULL) {
        line[strcspn(line, "\r\n")] = '\0';
        snprintf(copy, sizeof copy, "%s", line);
        if (line[0] == '#' || split(copy, fields, 6) < 6 || (strcasecmp(fields[2], country) == 0) != suggested) continue;
        (*env)->CallBooleanMethod(env, list, add, call_center_new(env, line));
    }
    if (file != NULL) fclose(file);
    return task_with(env, list);
}

jobject call_center_manager_suggested_locations(JNIEnv *env, jobject self) { return call_centers(env, self, JNI_TRUE); }

jobject call_center_manager_other_locations(JNIEnv *env, jobject self) { return call_centers(env, self, JNI_FALSE); }

void call_center_manager_save(JNIEnv *env, jobject self, jobject location) {
    jobject value = location != NULL ? handle_of(env, location)->value : NULL;
    accounts_load(env);
    saved_location[0] = '\0';
    if (value != NULL) copy_utf(env, value, saved_location, sizeof saved_location);
    accounts_save();
}

/* The saved call centre, or no value when none is saved. */
jobject call_center_manager_saved_location(JNIEnv *env, jobject self) {
    accounts_load(env);
    return saved_location[0] != '\0' ? task_with(env, call_center_new(env, saved_location)) : done(env, self);
}

/* ---- collector.BugReport: reports and the core's log written to BUG_REPORTS_DIR -------------- */

/* Each line DvltLog prints, kept (the last MAX_KEPT_LOG bytes) for the reports' logs. */
void log_keep(char level, const char *tag, const char *message) {
    size_t length = strlen(tag) + strlen(message) + 5;
    if (length > MAX_KEPT_LOG) return;
    pthread_mutex_lock(&kept_log_lock);
    if (kept_log == NULL) kept_log = malloc(MAX_KEPT_LOG + 1);
    if (kept_log != NULL) {
        if (kept_log_length + length > MAX_KEPT_LOG) {
            size_t drop = kept_log_length + length - MAX_KEPT_LOG;
            if (drop < MAX_KEPT_LOG / 2) drop = MAX_KEPT_LOG / 2;
            if (drop > kept_log_length) drop = kept_log_length;
            memmove(kept_log, kept_log + drop, kept_log_length - drop);
            kept_log_length -= drop;
        }
        kept_log_length += sprintf(kept_log + kept_log_length, "%c/%s: %s\n", level, tag, message);
    }
    pthread_mutex_unlock(&kept_log_lock);
}

/* A new file of the reports directory, named after the report's storage key. */
static FILE *bug_report_file(JNIEnv *env, jstring serial, jstring stamp, const char *extension) {
    char name[2 * TEXT], key[64], when[64];
    accounts_load(env);
    snprintf(name, sizeof name, "%s/" BUG_REPORTS_DIR, accounts_home);
    mkdir(name, 0700);
    copy_text(env, serial, key, sizeof key);
    copy_text(env, stamp, when, sizeof when);
    snprintf(name, sizeof name, BUG_REPORTS_DIR "/%s-%s.%s", key, when, extension);
    return home_file(name, "w");
}

static void write_line(JNIEnv *env, FILE *file, const char *label, jstring string) {
    const char *text = string != NULL ? (*env)->GetStringUTFChars(env, string, NULL) : NULL;
    fprintf(file, "%s%s\n", label, text != NULL ? text : "");
    if (text != NULL) (*env)->ReleaseStringUTFChars(env, string, text);
}

/* The report's storage key: the fallback serial and the time (UTC, to the millisecond). */
static jobject bug_report_key(JNIEnv *env, jobject self) {
    char stamp[32];
    char serialName[64];
    jobject serial = handle_of(env, self)->value;
    jstring name = serial != NULL ? (*env)->NewStringUTF(env, constant_name(env, serial, serialName, sizeof serialName)) : NULL;
    jlong time_ms = now_ms(env);
    time_t seconds = (time_t) (time_ms / 1000);
    size_t length = strftime(stamp, sizeof stamp, "%Y%m%d-%H%M%S", gmtime(&seconds));
    snprintf(stamp + length, sizeof stamp - length, "-%03d", (int) (time_ms % 1000));
    jclass cls = (*env)->FindClass(env, "io/zalvaro/collector/StorageKey");
    return (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "(Ljava/lang/String;JLjava/lang/String;)V"),
                             name, time_ms, (*env)->NewStringUTF(env, stamp));
}

static jstring key_text(JNIEnv *env, jobject key, const char *getter) {
    jclass cls = (*env)->GetObjectClass(env, key);
    return (*env)->CallObjectMethod(env, key, (*env)->GetMethodID(env, cls, getter, "()Ljava/lang/String;"));
}

/* Writes the report (from, subject, message, external devices) and returns its storage key. */
static jobject bug_report_write(JNIEnv *env, jobject self, jstring from, jstring subject, jstring message, jobject devices) {
    jobject key = bug_report_key(env, self);
    FILE *file = bug_report_file(env, key_text(env, key, "getSerial"), key_text(env, key, "getTimestampAsString"), "txt");
    if (file == NULL) return key;
    write_line(env, file, "From: ", from);
    write_line(env, file, "Subject: ", subject);
    jclass list = (*env)->FindClass(env, "java/util/List");
    jmethodID text = (*env)->GetMethodID(env, (*env)->FindClass(env, "java/lang/Object"), "toString", "()Ljava/lang/String;");
    jint count = devices != NULL ? (*env)->CallIntMethod(env, devices, (*env)->GetMethodID(env, list, "size", "()I")) : 0;
    for (jint i = 0; i < count; i++) {
        jobject device = (*env)->CallObjectMethod(env, devices, (*env)->GetMethodID(env, list, "get", "(I)Ljava/lang/Object;"), i);
        write_line(env, file, "External device: ", (*env)->CallObjectMethod(env, device, text));
    }
    write_line(env, file, "\n", message);
    fclose(file);
    return key;
}

/* Writes the log the core keeps next to the report of the key, then tells the BugReport. */
static void bug_report_write_log(JNIEnv *env, jobject self, jobject key) {
    FILE *file = bug_report_file(env, key_text(env, key, "getSerial"), key_text(env, key, "getTimestampAsString"), "log");
    if (file != NULL) {
        pthread_mutex_lock(&kept_log_lock);
        if (kept_log != NULL) fwrite(kept_log, 1, kept_log_length, file);
        pthread_mutex_unlock(&kept_log_lock);
        fclose(file);
    }
    bug_report_sending = JNI_FALSE;
    tell(env, self, "logUploadFinished");
}

jboolean bug_report_is_sending(JNIEnv *env, jobject self) { return bug_report_sending; }

jobject bug_report_upload_metadata(JNIEnv *env, jobject self, jstring from, jstring subject, jstring message, jobject devices) {
    bug_report_sending = JNI_TRUE;
    jobject key = bug_report_write(env, self, from, subject, message, devices);
    bug_report_sending = JNI_FALSE;
    return task_with(env, key);
}

jobject bug_report_upload_logs(JNIEnv *env, jobject self, jobject key) {
    bug_report_sending = JNI_TRUE;
    if (key != NULL) bug_report_write_log(env, self, key);
    bug_report_sending = JNI_FALSE;
    return done(env, self);
}

/* The older e-mail path: the report and its log at once. */
jobject bug_report_send(JNIEnv *env, jobject self, jstring from, jstring subject, jstring message) {
    bug_report_sending = JNI_TRUE;
    bug_report_write_log(env, self, bug_report_write(env, self, from, subject, message, NULL));
    return done(env, self);
}

/* ---- The older-line device ---------------------------------------------------------------------- */

/*
 * Devices of the older line stand on the network (by default these two, the table's others when a
 * run names them: older_offered); the core's discovery tells the app's setup scanner of them as the
 * core starts (once initDone has built the app's scanner) and again on a scan:
 * - STANDIN00P319, a Phantom in setup mode on the Wi-Fi network: the system list and the scan offer
 *   it, and a SetupManager sets it up. The user first names its system (the stand-in keeps the
 *   name; back from the Wi-Fi credentials or the channel step returns there), then gives the Wi-Fi
 *   password, which is checked against WPA's rule (8 to 63 characters): with one it can't join the
 *   device configures itself to no end (RETRY, from which the user tries again or uses a cable),
 *   else it associates at once, the system is configured, DEVICE_READY; it then leaves setup mode.
 *   A device in setup mode on another firmware than the line's release (OLDER_RELEASE) is updated
 *   first (NEED_UPDATE, startUpdate, UPDATING, DONE_UPDATING: it then runs the release), and the
 *   update's advance leads on to the room step.
 * - STANDIN01P320, a Phantom heard over Bluetooth on the older firmware: a MigrationManager
 *   downloads the new firmware, joins the phone to the device's own access point through the app's
 *   WiFiConnector (its connected / failedToAddNetwork answers), pushes the firmware and installs it;
 *   the device then runs the line's release, leaves the migration list and is offered for setup
 *   under the same serial.
 *   While a discovery of the migration's DeviceManager runs (any of its Bluetooth, legacy or SSH
 *   discoveries), the manager reports it too (devices(), its listener's onDeviceAdded), and its
 *   onDeviceRemoved once migrated.
 * The device's work takes a moment: a step that waits on it moves on from the Application's timers
 * (startTimer, dispatched on the main thread), as the real core's event loop does. No device is
 * plugged into Ethernet; a device in setup mode may join a single system of its product set up
 * before (a stereo pair). ModelInfo knows the products of the table's devices alone. A device set up
 * joins the core's topology (see its section).
 * Each start of the core (runQtEventLoop) starts from these devices again.
 */

#define SETUP_DEVICE "io/zalvaro/blaze/setup/unconfigured/Device"
#define MIGRATION_DEVICE "io/zalvaro/blaze/setup/migration/Device"
#define SCANNER_MANAGER "io/zalvaro/blaze/setup/scanner/ScannerManager"
#define NODE "io/zalvaro/masterofpuppets/Node"
#define RENDERER "io/zalvaro/masterofpuppets/Renderer"
#define SYSTEM "io/zalvaro/masterofpuppets/System"
#define GROUP "io/zalvaro/masterofpuppets/Group"
#define SOUND_CONTROL "io/zalvaro/sourceofall/SoundControl"
#define MIGRATION_DEVICE_MANAGER "io/zalvaro/blaze/setup/migration/DeviceManager"
#define IMASU_CONFIGURATION "io/zalvaro/imaslave4u/Configuration"
#define MAX_KEPT 32
/* The fourth part of the ids of a device's system, renderer, group, host and source. */
#define SYSTEM_ID "6e65"
#define RENDERER_ID "7265"
#define GROUP_ID "6772"
#define HOST_ID "686f"
#define SOURCE_ID "736f"
/* Its one source, an optical input (a TV bar's: HDMI, source_name), starts at half volume. */
#define SOURCE_NAME "optical"
#define START_VOLUME 0x8000

/* ABSENT: a device that this run of the stand-in doesn't offer (see older_line_start). */
typedef enum { IN_SETUP_MODE, MIGRATABLE, SET_UP, ABSENT } OlderState;

/* The line's current firmware: a device on another one is updated at the start of its setup. */
#define OLDER_RELEASE "2.16.3"

typedef struct OlderDevice {
    const char *serial;
    const char *version;    /* the firmware it runs (the table's: the one it is found with at each start) */
    OlderState initial, state;
    jboolean byDefault;     /* offered when the run names no devices */
    const char *features;   /* the Feature.Type names it has besides its family's *_DEVICE_IS_* ("" for none) */
    const char *found;      /* the table's version, kept at the first start */
    jobject setup;          /* its unconfigured.Device (global), once offered for setup */
    jobject migration;      /* its migration.Device (global), once offered for migration */
    jboolean connected;     /* a migration holds its Bluetooth connection */
    char system[128];       /* the name of the system it was set up in */
    char naming[128];       /* the name a SystemCreator gives its system */
    jboolean splitting;     /* that SystemCreator is of its renderer alone while it shares its system: it takes it out */
    jobject renderer, systemNode, group;    /* its nodes in the core's topology (global), once set up */
    jobject source, sound;  /* its active source (blaze.source.Source) and that source's SoundControl */
    jint volume;            /* its volume, 0 to 65535 */
    jboolean muted;
    struct OlderDevice *leader;         /* the device leading its system (itself when it leads), once set up */
    struct OlderDevice *groupLeader;    /* of a system's leader: the leader of the system leading its group */
    struct OlderDevice *joining;        /* the leader of the system it is to join (its setup's setDeviceSystem, createWithRole) */
    const char *role, *joinRole;        /* its Configuration.Role, and the one it takes as it joins a system */
    jobject configuration;              /* its imaslave4u Configuration (global), once set up */
} OlderDevice;

static OlderDevice older_devices[] = {
    {"STANDIN00P319", "2.16.3", IN_SETUP_MODE, 0, JNI_TRUE, ""},
    {"STANDIN01P320", "1.14.2", MIGRATABLE, 0, JNI_TRUE, ""},
    /* Offered only when a run names them (metaandroidd.devices). */
    {"STANDIN10P328", "2.12.0", IN_SETUP_MODE, 0, JNI_FALSE, ""},   /* on an older firmware: updated during its setup */
    {"STANDIN11P319", "2.16.3", IN_SETUP_MODE, 0, JNI_FALSE, ""},   /* the product of STANDIN00P319: pairs with it */
    {"STANDIN12P329", "2.16.3", IN_SETUP_MODE, 0, JNI_FALSE, ""},   /* a third system of the line, to group */
    {"STANDIN13P320", "1.12.4", MIGRATABLE, 0, JNI_FALSE, ""},      /* out of date for the migration */
    {"STANDIN14P332", "1.14.2", MIGRATABLE, 0, JNI_FALSE, "PACO_RFCP_ZIGBEE"},  /* its remote is Zigbee */
    {"STANDIN20TW1X", "2.16.3", IN_SETUP_MODE, 0, JNI_FALSE, ""},   /* a TV bar */
    {"STANDIN21UXET", "2.16.3", IN_SETUP_MODE, 0, JNI_FALSE, ""},   /* an accessory of the Manolo family */
    {"STANDIN226XTD", "2.16.3", IN_SETUP_MODE, 0, JNI_FALSE, ""},   /* an accessory of the Aerobase family */
};
#define OLDER_COUNT (int) (sizeof older_devices / sizeof older_devices[0])

static jobject core_app;        /* the Application: its timers and context */
static jobject setup_scanner;   /* the one scanner the coordinator hands out */
static jobject wifi_connector;
static int download_progress;
static jweak topologies[MAX_KEPT], imasu_managers[MAX_KEPT], migration_managers[MAX_KEPT], sync_monitors[MAX_KEPT], source_monitors[MAX_KEPT];
static int topology_count, imasu_manager_count, migration_manager_count, sync_monitor_count, source_monitor_count;

/* A step machine: a call (a method's name; "timer" when the device's work is done, "outdated" for a
 * start on another firmware than the line's release) moves a manager from a step (NULL: any) to another. */
typedef struct Move { const char *call, *from, *to; } Move;

typedef struct Machine {
    const char *cls;
    const Move *moves;
    int count;
    int timer;          /* the Application timer id of its device's work */
    int ms;             /* how long a step of that work takes */
    jobject current;    /* the manager at work (global), NULL when none */
    void (*entered)(JNIEnv *env, jobject manager, const char *step);   /* what the device does as a step begins */
} Machine;

static const Move SETUP_MOVES[] = {
    {"start", "READY", "CONFIGURE_SYSTEM"},
    {"setSystemName", "CONFIGURE_SYSTEM", "NEED_CREDENTIALS"},
    {"back", "NEED_CREDENTIALS", "CONFIGURE_SYSTEM"},
    /* The device associates with a network it can join, and tries one it can't until it gives up (RETRY). */
    {"setCredentials", "NEED_CREDENTIALS", "ASSOCIATING_DEVICE"},
    {"setCredentialsRefused", "NEED_CREDENTIALS", "CONFIGURING_DEVICE"},
    {"timer", "CONFIGURING_DEVICE", "RETRY"},
    {"timer", "ASSOCIATING_DEVICE", "CONFIGURING_SYSTEM"},
    {"timer", "CONFIGURING_SYSTEM", "DEVICE_READY"},
    {"specifics", "CONFIGURING_SYSTEM", "CONFIGURING_DEVICE_SPECIFICS"},   /* a Twix: its orientation (products.c) */
    {"lockConfiguration", "CONFIGURING_DEVICE_SPECIFICS", "DEVICE_READY"},
    {"useEthernet", "NEED_CREDENTIALS", "WAIT_FOR_ETHERNET_DEVICE"},
    {"timer", "WAIT_FOR_ETHERNET_DEVICE", "ETHERNET_DEVICE_NOT_FOUND"},
    {"advance", "ETHERNET_DEVICE_NOT_FOUND", "WAIT_FOR_ETHERNET_DEVICE"},
    {"advance", "RETRY", "NEED_CREDENTIALS"},
    {"useEthernet", "RETRY", "WAIT_FOR_ETHERNET_DEVICE"},
    {"outdated", "READY", "NEED_UPDATE"},
    {"startUpdate", "NEED_UPDATE", "UPDATING"},
    {"timer", "UPDATING", "DONE_UPDATING"},
    {"advance", "DONE_UPDATING", "CONFIGURE_SYSTEM"},
    /* A stereo pair: the device joins a single system of its product, then takes a channel. */
    {"setDeviceSystem", "CONFIGURE_SYSTEM", "CONFIGURING_CHANNELS"},
    {"setRole", "CONFIGURING_CHANNELS", "NEED_CREDENTIALS"},
    {"back", "CONFIGURING_CHANNELS", "CONFIGURE_SYSTEM"},
    {"abort", NULL, "READY"},
};

static const Move MIGRATION_MOVES[] = {
    {"start", "READY", "DOWNLOAD"},
    {"download", "DOWNLOAD", "DOWNLOADING"},
    {"timer", "DOWNLOADING", "INSTALL"},
    {"advance", "INSTALL", "CONNECTING_TO_WIFI"},
    {"advance", "FAILED_TO_CONNECT_WIFI", "CONNECTING_TO_WIFI"},
    {"connected", "CONNECTING_TO_WIFI", "PUSHING_TO_DEVICE"},
    {"failedToAddNetwork", "CONNECTING_TO_WIFI", "FAILED_TO_CONNECT_WIFI"},
    {"timer", "PUSHING_TO_DEVICE", "INSTALLING"},
    {"timer", "INSTALLING", "DEVICE_READY"},
    {"abort", NULL, "READY"},
};

/* A SystemCreator of a set-up device's renderer renames its system. */
static const Move RENAME_MOVES[] = {
    {"start", "READY", "CREATING_SYSTEM"},
    {"timer", "CREATING_SYSTEM", "DONE"},
};

static void setup_entered(JNIEnv *env, jobject manager, const char *step);
static void migration_entered(JNIEnv *env, jobject manager, const char *step);
static void rename_entered(JNIEnv *env, jobject creator, const char *step);

#define MOVES(table) table, (int) (sizeof table / sizeof table[0])
static Machine setup_machine = {"io/zalvaro/blaze/setup/unconfigured/SetupManager", MOVES(SETUP_MOVES), 2001, 500, NULL, setup_entered};
static Machine migration_machine = {"io/zalvaro/blaze/setup/migration/MigrationManager", MOVES(MIGRATION_MOVES), 2002, 1500, NULL, migration_entered};
static Machine rename_machine = {"io/zalvaro/blaze/topology/SystemCreator", MOVES(RENAME_MOVES), 2003, 500, NULL, rename_entered};

static void app_timer(JNIEnv *env, const Machine *m, int start) {
    jclass cls = (*env)->FindClass(env, "io/zalvaro/androidtools/base/Application");
    if (core_app == NULL) return;
    if (start) (*env)->CallVoidMethod(env, core_app, (*env)->GetMethodID(env, cls, "startTimer", "(II)V"), m->timer, m->ms);
    else (*env)->CallVoidMethod(env, core_app, (*env)->GetMethodID(env, cls, "stopTimer", "(I)V"), m->timer);
}

static OlderDevice *older_device_of(JNIEnv *env, jobject object) {
    for (int i = 0; object != NULL && i < OLDER_COUNT; i++)
        if ((*env)->IsSameObject(env, older_devices[i].setup, object) || (*env)->IsSameObject(env, older_devices[i].migration, object))
            return &older_devices[i];
    return NULL;
}

/* The device a manager or system works on: the one its handle keeps. */
static OlderDevice *older_device_held(JNIEnv *env, jobject wrapper) {
    return older_device_of(env, handle_of(env, wrapper)->value);
}

static void scanner_call(JNIEnv *env, const char *method, const char *deviceClass, jobject device) {
    char signature[96];
    snprintf(signature, sizeof signature, "(L%s;)V", deviceClass);
    jclass cls = (*env)->FindClass(env, SCANNER_MANAGER);
    if (setup_scanner != NULL) (*env)->CallVoidMethod(env, setup_scanner, (*env)->GetMethodID(env, cls, method, signature), device);
}

void list_add(JNIEnv *env, jobject list, jobject item) {
    if (item == NULL) return;
    jmethodID add = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, list), "add", "(Ljava/lang/Object;)Z");
    (*env)->CallBooleanMethod(env, list, add, item);
}

/* A new list of the one item (empty for NULL). */
static jobject list_of(JNIEnv *env, jobject item) {
    jobject list = empty_list(env, NULL);
    list_add(env, list, item);
    return list;
}

/* The id of one of the device's parts (SYSTEM_ID...), the same at each start. */
static jobject older_id(JNIEnv *env, const OlderDevice *d, const char *part) {
    char id[37];
    snprintf(id, sizeof id, "6f6c6465-722d-6c69-%s-%012d", part, (int) (d - older_devices));
    return uuid(env, id);
}

/* The id of that part of the device an object keeps; NULL for another object. */
static jobject older_id_held(JNIEnv *env, jobject wrapper, const char *part) {
    OlderDevice *d = older_device_held(env, wrapper);
    return d != NULL ? older_id(env, d, part) : NULL;
}

static int older_is(JNIEnv *env, const OlderDevice *d, const char *part, jobject id) {
    return same_uuid(env, id, older_id(env, d, part));
}

/* Tells the scanner of each device it has not heard of yet in its present state. */
static void older_line_report(JNIEnv *env) {
    for (int i = 0; setup_scanner != NULL && i < OLDER_COUNT && !(*env)->ExceptionCheck(env); i++) {
        OlderDevice *d = &older_devices[i];
        if (d->state == IN_SETUP_MODE && d->setup == NULL) {
            set_global(env, &d->setup, wrap(env, SETUP_DEVICE));
            scanner_call(env, "onSetupDeviceAdded", SETUP_DEVICE, d->setup);
        } else if (d->state == MIGRATABLE && d->migration == NULL) {
            set_global(env, &d->migration, wrap(env, MIGRATION_DEVICE));
            scanner_call(env, "onMigrationDeviceAdded", MIGRATION_DEVICE, d->migration);
        }
    }
}

/* The device's object for the scanner's list of the state, if it is in that state and offered; NULL otherwise. */
static jobject older_listed(const OlderDevice *d, OlderState state) {
    return d->state != state ? NULL : state == MIGRATABLE ? d->migration : d->setup;
}

static jobject older_line_list(JNIEnv *env, OlderState state) {
    jobject list = empty_list(env, NULL);
    for (int i = 0; i < OLDER_COUNT; i++) list_add(env, list, older_listed(&older_devices[i], state));
    return list;
}

/*
 * Whether this run offers the device: the system property metaandroidd.devices names the serials
 * offered (comma-separated); without it, the devices offered by default are.
 */
static jboolean older_offered(JNIEnv *env, const OlderDevice *d) {
    jstring chosen = system_property(env, "metaandroidd.devices");
    if (chosen == NULL) return d->byDefault;
    char list[1024] = ",", serial[64];
    copy_utf(env, chosen, list + 1, sizeof list - 2);
    strcat(list, ",");
    snprintf(serial, sizeof serial, ",%s,", d->serial);
    return strstr(list, serial) != NULL;
}

/* The core starts: its devices are as they were first found, and the app's scanner hears of them. */
void older_line_start(JNIEnv *env, jobject app) {
    set_global(env, &core_app, app);
    set_global(env, &setup_scanner, NULL);
    set_global(env, &wifi_connector, NULL);
    set_global(env, &setup_machine.current, NULL);
    set_global(env, &migration_machine.current, NULL);
    set_global(env, &rename_machine.current, NULL);
    listeners_clear(env, topologies, &topology_count);
    listeners_clear(env, imasu_managers, &imasu_manager_count);
    listeners_clear(env, migration_managers, &migration_manager_count);
    older_audio_reset(env);
    listeners_clear(env, sync_monitors, &sync_monitor_count);
    listeners_clear(env, source_monitors, &source_monitor_count);
    products_reset(env);
    for (int i = 0; i < OLDER_COUNT; i++) {
        OlderDevice *d = &older_devices[i];
        jobject *slots[] = {&d->setup, &d->migration, &d->renderer, &d->systemNode, &d->group, &d->source, &d->sound, &d->configuration};
        for (int j = 0; j < (int) (sizeof slots / sizeof slots[0]); j++) set_global(env, slots[j], NULL);
        d->state = older_offered(env, d) ? d->initial : ABSENT;
        if (d->found == NULL) d->found = d->version;
        d->version = d->found;
        d->connected = JNI_FALSE;
        d->system[0] = '\0';
        d->leader = d->groupLeader = d->joining = NULL;
        d->role = d->joinRole = NULL;
    }
    hardware_start(env);
}

void older_line_started(JNIEnv *env) { older_line_report(env); }

jobject coordinator_scanner_manager(JNIEnv *env, jobject self) {
    if (setup_scanner == NULL) set_global(env, &setup_scanner, wrap(env, SCANNER_MANAGER));
    return (*env)->NewLocalRef(env, setup_scanner);
}

/* A scan hears each device in setup mode or to migrate; with none, it finds nothing. */
void scanner_start(JNIEnv *env, jobject self) {
    scanner_set_step(env, self, "SCANNING_FOR_DEVICES");
    if ((*env)->ExceptionCheck(env)) return;
    older_line_report(env);
    int found = 0;
    for (int i = 0; i < OLDER_COUNT; i++) found |= older_devices[i].state == IN_SETUP_MODE || older_devices[i].state == MIGRATABLE;
    if (!(*env)->ExceptionCheck(env)) scanner_set_step(env, self, found ? "CHOOSE_DEVICE" : "NO_DEVICES_FOUND");
}

jobject scanner_migration_devices_found(JNIEnv *env, jobject self) { return older_line_list(env, MIGRATABLE); }

jobject device_list_devices(JNIEnv *env, jobject self) { return older_line_list(env, IN_SETUP_MODE); }

/* The serial of a device object, or of the device an object keeps (e.g. a Host). */
jstring older_serial(JNIEnv *env, jobject self) {
    OlderDevice *d = older_device_of(env, self);
    if (d == NULL) d = older_device_held(env, self);
    return (*env)->NewStringUTF(env, d != NULL ? d->serial : "");
}

jstring older_migration_version(JNIEnv *env, jobject self) {
    OlderDevice *d = older_device_of(env, self);
    return (*env)->NewStringUTF(env, d != NULL ? d->version : "");
}

jobject older_migration_type(JNIEnv *env, jobject self) { return enum_constant(env, MIGRATION_DEVICE "$Type", "PHANTOM"); }

jobject older_migration_technology(JNIEnv *env, jobject self) { return enum_constant(env, MIGRATION_DEVICE "$Technology", "BLUETOOTH"); }

jobject older_migration_state(JNIEnv *env, jobject self) {
    OlderDevice *d = older_device_of(env, self);
    return enum_constant(env, MIGRATION_DEVICE "$State", d != NULL && d->connected ? "CONNECTED" : "DISCOVERED");
}

static void older_set_connected(JNIEnv *env, OlderDevice *d, jboolean connected) {
    if (d == NULL || d->connected == connected) return;
    d->connected = connected;
    tell(env, d->migration, "onStateChanged");
}

/* The product family of a product code (a serial's last four characters) of the stand-in's devices, and its model name. */
static const struct { const char *code, *family, *model; } OLDER_PRODUCTS[] = {
    {"P319", "PACO", "Phantom 103 dB"}, {"P320", "PACO", "Phantom 103 dB"}, {"P328", "PACO", "Phantom 103 dB"},
    {"P329", "PACO", "Phantom 103 dB"}, {"P332", "PACO", "Phantom 103 dB"},
    {"TW1X", "TWIX", "TV bar"}, {"UXET", "MANOLO", "Manolo"}, {"6XTD", "AEROBASE", "Aerobase"},
};

static int older_product(const char *serial) {
    size_t length = strlen(serial);
    for (int i = 0; length >= 4 && i < (int) (sizeof OLDER_PRODUCTS / sizeof OLDER_PRODUCTS[0]); i++)
        if (strcmp(serial + length - 4, OLDER_PRODUCTS[i].code) == 0) return i;
    return -1;
}

static OlderDevice *older_device_by_serial(const char *serial) {
    for (int i = 0; i < OLDER_COUNT; i++)
        if (strcmp(serial, older_devices[i].serial) == 0) return &older_devices[i];
    return NULL;
}

/* The model name of a device's product. */
static const char *older_model_name(const OlderDevice *d) {
    int product = d != NULL ? older_product(d->serial) : -1;
    return product >= 0 ? OLDER_PRODUCTS[product].model : "";
}

/* whatsyourflava.ModelInfo of a stand-in device's serial (it keeps the serial); NULL for another serial. */
jobject model_info_create(JNIEnv *env, jclass cls, jstring serial) {
    char text[64] = "";
    if (serial != NULL) copy_utf(env, serial, text, sizeof text);
    if (older_device_by_serial(text) == NULL || older_product(text) < 0) return NULL;
    return wrap_keeping(env, "io/zalvaro/whatsyourflava/ModelInfo", (*env)->NewStringUTF(env, text));
}

static OlderDevice *model_info_device(JNIEnv *env, jobject self) {
    char serial[64] = "";
    jobject kept = handle_of(env, self)->value;
    if (kept != NULL) copy_utf(env, kept, serial, sizeof serial);
    return older_device_by_serial(serial);
}

jstring model_info_eeee_code(JNIEnv *env, jobject self) {
    OlderDevice *d = model_info_device(env, self);
    return (*env)->NewStringUTF(env, d != NULL ? d->serial + strlen(d->serial) - 4 : "");
}

jstring model_info_model_name(JNIEnv *env, jobject self) { return (*env)->NewStringUTF(env, older_model_name(model_info_device(env, self))); }

/* A model has its family's *_DEVICE_IS_* feature (e.g. PACO_DEVICE_IS_PACO) and the device's own features. */
jboolean model_info_has_feature(JNIEnv *env, jobject self, jobject type) {
    char name[64] = "", family[64], own[256];
    OlderDevice *d = model_info_device(env, self);
    if (d == NULL) return JNI_FALSE;
    constant_name(env, type, name, sizeof name);
    const char *f = OLDER_PRODUCTS[older_product(d->serial)].family;
    snprintf(family, sizeof family, "%s_DEVICE_IS_%s", f, f);
    snprintf(own, sizeof own, ",%s,", d->features);
    char wanted[70];
    snprintf(wanted, sizeof wanted, ",%s,", name);
    return strcmp(name, family) == 0 || strstr(own, wanted) != NULL;
}

/* ---- the setup and migration managers' steps ---- */

static const char *machine_step(JNIEnv *env, jobject manager) {
    const char *step = handle_of(env, manager)->step;
    return step != NULL ? step : "READY";
}

static jobject machine_step_enum(JNIEnv *env, const Machine *m, jobject manager) {
    char stepClass[96];
    snprintf(stepClass, sizeof stepClass, "%s$Step", m->cls);
    return enum_constant(env, stepClass, machine_step(env, manager));
}

static int machine_works(const Machine *m, const char *step) {
    for (int i = 0; i < m->count; i++)
        if (strcmp(m->moves[i].call, "timer") == 0 && strcmp(m->moves[i].from, step) == 0) return 1;
    return 0;
}

/*
 * Moves the manager on by the call, tells its listeners and sets its device to work; 0 if the call does nothing at its step.
 * A listener may start the next manager meanwhile (a split's next device, once DONE is told): the manager is held by a
 * local reference, since the machine's current one is then replaced.
 */
static int machine_move(JNIEnv *env, Machine *m, jobject manager, const char *call) {
    manager = (*env)->NewLocalRef(env, manager);
    const char *step = machine_step(env, manager);
    for (int i = 0; i < m->count; i++) {
        const Move *move = &m->moves[i];
        if (strcmp(move->call, call) != 0 || (move->from != NULL && strcmp(move->from, step) != 0)) continue;
        handle_of(env, manager)->step = move->to;
        char signature[128];
        snprintf(signature, sizeof signature, "(L%s$Step;)V", m->cls);
        jclass cls = (*env)->FindClass(env, m->cls);
        (*env)->CallVoidMethod(env, manager, (*env)->GetMethodID(env, cls, "onStepChanged", signature), machine_step_enum(env, m, manager));
        if ((*env)->ExceptionCheck(env)) return 1;
        if (machine_works(m, move->to)) app_timer(env, m, 1);
        m->entered(env, manager, move->to);
        return 1;
    }
    return 0;
}

static void machine_start(JNIEnv *env, Machine *m, jobject manager) {
    set_global(env, &m->current, manager);
    machine_move(env, m, manager, "start");
}

static void machine_abort(JNIEnv *env, Machine *m, jobject manager) {
    if ((*env)->IsSameObject(env, m->current, manager)) {
        app_timer(env, m, 0);
        set_global(env, &m->current, NULL);
    }
    machine_move(env, m, manager, "abort");
}

/* The Application's timer: the device at work has done its step. */
void older_line_timer(JNIEnv *env, jint id) {
    Machine *m = id == setup_machine.timer ? &setup_machine : id == migration_machine.timer ? &migration_machine
               : id == rename_machine.timer ? &rename_machine : NULL;
    if (m == NULL || m->current == NULL) return;
    if (m == &migration_machine && strcmp(machine_step(env, m->current), "DOWNLOADING") == 0 && (download_progress += 25) <= 100) {
        jclass cls = (*env)->FindClass(env, m->cls);
        (*env)->CallVoidMethod(env, m->current, (*env)->GetMethodID(env, cls, "onProgressionChanged", "(D)V"), (jdouble) download_progress);
        if (download_progress < 100) { app_timer(env, m, 1); return; }
    }
    /* A device with specifics to configure (a Twix: its orientation) stops there once its system is configured. */
    if (m == &setup_machine && product_has_specifics(env, m->current) && machine_move(env, m, m->current, "specifics")) return;
    machine_move(env, m, m->current, "timer");
}

/* A manager of the machine for a device in the state it works on; none for another device. */
static jobject older_manager(JNIEnv *env, const Machine *m, jobject device, OlderState state) {
    OlderDevice *d = older_device_of(env, device);
    if (d == NULL || d->state != state) return NULL;
    return wrap_keeping(env, m->cls, device);
}

/* SetupCoordinator.startSetup: a manager for a device in setup mode. */
jobject coordinator_start_setup(JNIEnv *env, jobject self, jobject device) {
    return older_manager(env, &setup_machine, device, IN_SETUP_MODE);
}

jobject setup_step(JNIEnv *env, jobject self) { return machine_step_enum(env, &setup_machine, self); }

/* The setup starts at the room step; a device on another firmware than the line's release needs the update first. */
void setup_start(JNIEnv *env, jobject self) {
    OlderDevice *d = older_device_held(env, self);
    if (d == NULL || strcmp(d->version, OLDER_RELEASE) == 0) {
        machine_start(env, &setup_machine, self);
    } else {
        set_global(env, &setup_machine.current, self);
        machine_move(env, &setup_machine, self, "outdated");
    }
}

void setup_abort(JNIEnv *env, jobject self) { machine_abort(env, &setup_machine, self); }

void setup_advance(JNIEnv *env, jobject self) { machine_move(env, &setup_machine, self, "advance"); }

void setup_back(JNIEnv *env, jobject self) { machine_move(env, &setup_machine, self, "back"); }

void setup_use_ethernet(JNIEnv *env, jobject self) { machine_move(env, &setup_machine, self, "useEthernet"); }

void setup_use_wireless_methods(JNIEnv *env, jobject self) { machine_move(env, &setup_machine, self, "useWirelessMethods"); }

void setup_use_next_method(JNIEnv *env, jobject self) { machine_move(env, &setup_machine, self, "useNextMethod"); }

void setup_start_update(JNIEnv *env, jobject self) { machine_move(env, &setup_machine, self, "startUpdate"); }

/* The device tries the network with the password; it joins if WPA's rule allows it (8 to 63 characters). */
void setup_set_credentials(JNIEnv *env, jobject self, jstring ssid, jstring password) {
    jsize length = password != NULL ? (*env)->GetStringLength(env, password) : 0;
    machine_move(env, &setup_machine, self, length < 8 || length > 63 ? "setCredentialsRefused" : "setCredentials");
}

static void older_topology_add(JNIEnv *env, OlderDevice *d);

/* Once updated, the device runs the line's release; once ready, it leaves setup mode and its system joins the core's topology. */
static void setup_entered(JNIEnv *env, jobject manager, const char *step) {
    if (strcmp(step, "DONE_UPDATING") == 0) older_device_held(env, manager)->version = OLDER_RELEASE;
    if (strcmp(step, "DEVICE_READY") != 0) return;
    OlderDevice *d = older_device_held(env, manager);
    d->state = SET_UP;
    scanner_call(env, "onSetupDeviceRemoved", SETUP_DEVICE, d->setup);
    if (!(*env)->ExceptionCheck(env) && !product_accessory_set_up(env, (int) (d - older_devices))) older_topology_add(env, d);
}

/* The system the device is set up in takes the name; the stand-in keeps it. */
void setup_set_system_name(JNIEnv *env, jobject self, jstring name) {
    OlderDevice *d = older_device_held(env, self);
    if (d == NULL || strcmp(machine_step(env, self), "CONFIGURE_SYSTEM") != 0) return;
    copy_utf(env, name, d->system, sizeof d->system);
    d->joining = NULL;
    machine_move(env, &setup_machine, self, "setSystemName");
}

static int older_member_count(const OlderDevice *leader);

/* The single systems set up of the device's product (its serial's last four characters), which it may join as a pair. */
jobject setup_available_systems(JNIEnv *env, jobject self) {
    OlderDevice *d = older_device_held(env, self);
    jobject list = empty_list(env, self);
    for (int i = 0; d != NULL && i < OLDER_COUNT; i++) {
        OlderDevice *l = &older_devices[i];
        if (l->systemNode != NULL && older_member_count(l) == 1 && strcmp(l->serial + strlen(l->serial) - 4, d->serial + strlen(d->serial) - 4) == 0)
            list_add(env, list, wrap_keeping(env, "io/zalvaro/blaze/setup/unconfigured/System", l->setup));
    }
    return list;
}

/* The device is to join the system (one of availableSystems) under its name; its channel comes next. */
void setup_set_device_system(JNIEnv *env, jobject self, jobject system) {
    OlderDevice *d = older_device_held(env, self), *l = system != NULL ? older_device_held(env, system) : NULL;
    if (d == NULL || l == NULL || l->systemNode == NULL || strcmp(machine_step(env, self), "CONFIGURE_SYSTEM") != 0) return;
    d->joining = l;
    snprintf(d->system, sizeof d->system, "%s", l->system);
    machine_move(env, &setup_machine, self, "setDeviceSystem");
}

static const char *older_role(JNIEnv *env, jobject role);
static const char *older_other_role(const char *role);

/* The channel the device takes in the pair; the device it joins takes the other. */
void setup_set_role(JNIEnv *env, jobject self, jobject role) {
    OlderDevice *d = older_device_held(env, self);
    if (d == NULL || d->joining == NULL || strcmp(machine_step(env, self), "CONFIGURING_CHANNELS") != 0) return;
    d->joinRole = older_role(env, role);
    d->joining->joinRole = older_other_role(d->joinRole);
    machine_move(env, &setup_machine, self, "setRole");
}

void setup_configure_as_standalone(JNIEnv *env, jobject self) {
    setup_set_system_name(env, self, (*env)->NewStringUTF(env, older_model_name(older_device_held(env, self))));
}

/* The system the device was set up in, once named: the one it joins or has joined, else its own. */
jobject setup_current_device_system(JNIEnv *env, jobject self) {
    OlderDevice *d = older_device_held(env, self);
    if (d == NULL || d->system[0] == '\0') return NULL;
    OlderDevice *s = d->joining != NULL ? d->joining : d->leader != NULL ? d->leader : d;
    return wrap_keeping(env, "io/zalvaro/blaze/setup/unconfigured/System", s->setup);
}

jstring system_name(JNIEnv *env, jobject self) {
    OlderDevice *d = older_device_held(env, self);
    return (*env)->NewStringUTF(env, d != NULL ? d->system : "");
}

jobject system_id(JNIEnv *env, jobject self) { return older_id_held(env, self, SYSTEM_ID); }

/* A system set up holds its leader's devices; one not set up yet, its one device. */
jint system_number_of_devices(JNIEnv *env, jobject self) {
    OlderDevice *d = older_device_held(env, self);
    return d == NULL ? 0 : d->systemNode != NULL ? older_member_count(d) : 1;
}

/* SetupCoordinator.startMigration: a manager for a device to migrate. */
jobject coordinator_start_migration(JNIEnv *env, jobject self, jobject device) {
    return older_manager(env, &migration_machine, device, MIGRATABLE);
}

jobject migration_step(JNIEnv *env, jobject self) { return machine_step_enum(env, &migration_machine, self); }

/* The new firmware's size. */
jlong migration_bytes_required(JNIEnv *env, jobject self) { return 96L * 1024 * 1024; }

/* The device's own access point, which the phone joins to push the firmware. */
jstring migration_wifi_ssid(JNIEnv *env, jobject self) {
    OlderDevice *d = older_device_held(env, self);
    char ssid[64] = "";
    if (d != NULL) snprintf(ssid, sizeof ssid, "Phantom-%s", d->serial + strlen(d->serial) - 4);
    return (*env)->NewStringUTF(env, ssid);
}

void migration_start(JNIEnv *env, jobject self) {
    older_set_connected(env, older_device_held(env, self), JNI_TRUE);
    machine_start(env, &migration_machine, self);
}

void migration_download(JNIEnv *env, jobject self) {
    download_progress = 0;
    machine_move(env, &migration_machine, self, "download");
}

void migration_advance(JNIEnv *env, jobject self) { machine_move(env, &migration_machine, self, "advance"); }

void migration_abort(JNIEnv *env, jobject self) {
    if (wifi_connector != NULL) {
        jclass cls = (*env)->FindClass(env, "io/zalvaro/blaze/setup/migration/WiFiConnector");
        (*env)->CallVoidMethod(env, wifi_connector, (*env)->GetMethodID(env, cls, "stop", "()V"));
        set_global(env, &wifi_connector, NULL);
    }
    older_set_connected(env, older_device_held(env, self), JNI_FALSE);
    machine_abort(env, &migration_machine, self);
}

/* The phone joins the device's access point through the app's WiFiConnector; once installed, the device is offered for setup. */
static void migration_entered(JNIEnv *env, jobject manager, const char *step) {
    if (strcmp(step, "CONNECTING_TO_WIFI") == 0) {
        jclass cls = (*env)->FindClass(env, "io/zalvaro/blaze/setup/migration/WiFiConnector");
        jobject connector = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "(Landroid/content/Context;J)V"),
                                              core_app, (jlong) (intptr_t) handle_of(env, manager));
        if (connector == NULL) return;
        set_global(env, &wifi_connector, connector);
        (*env)->CallVoidMethod(env, connector, (*env)->GetMethodID(env, cls, "connect", "(Ljava/lang/String;)V"), migration_wifi_ssid(env, manager));
    } else if (strcmp(step, "DEVICE_READY") == 0) {
        OlderDevice *d = older_device_held(env, manager);
        d->state = IN_SETUP_MODE;
        d->version = OLDER_RELEASE;
        scanner_call(env, "onMigrationDeviceRemoved", MIGRATION_DEVICE, d->migration);
        listeners_call(env, migration_managers, migration_manager_count, MIGRATION_DEVICE_MANAGER, "onDeviceRemoved",
                       "(L" MIGRATION_DEVICE ";)V", d->migration, NULL);
        older_line_report(env);
    }
}

/* WiFiConnector's answers, for the migration at work. */
void wifi_connected(JNIEnv *env, jobject self) {
    if (migration_machine.current != NULL) machine_move(env, &migration_machine, migration_machine.current, "connected");
}

void wifi_failed_to_add_network(JNIEnv *env, jobject self) {
    if (migration_machine.current != NULL) machine_move(env, &migration_machine, migration_machine.current, "failedToAddNetwork");
}

/* ---- the migration's DeviceManager: its discovery hears the devices to migrate ---- */

/* Each DeviceManager is told of a migrated device while it lives. */
void migration_manager_initialize(JNIEnv *env, jobject self) {
    new_handle(env, self);
    listener_keep(env, migration_managers, &migration_manager_count, MAX_KEPT, self);
}

/* A discovery (Bluetooth, legacy or SSH) starts: the manager hears each device to migrate, once for all its discoveries. */
void migration_discovery_start(JNIEnv *env, jobject self) {
    Handle *handle = handle_of(env, self);
    if (handle->step != NULL) return;
    handle->step = "DISCOVERING";
    jmethodID added = (*env)->GetMethodID(env, (*env)->FindClass(env, MIGRATION_DEVICE_MANAGER), "onDeviceAdded", "(L" MIGRATION_DEVICE ";)V");
    for (int i = 0; i < OLDER_COUNT && !(*env)->ExceptionCheck(env); i++) {
        jobject device = older_listed(&older_devices[i], MIGRATABLE);
        if (device != NULL) (*env)->CallVoidMethod(env, self, added, device);
    }
}

void migration_discovery_stop(JNIEnv *env, jobject self) { handle_of(env, self)->step = NULL; }

jobject migration_manager_devices(JNIEnv *env, jobject self) {
    return handle_of(env, self)->step != NULL ? older_line_list(env, MIGRATABLE) : empty_list(env, self);
}

/* ---- the core's topology: the set-up devices' systems ---- */

/*
 * A device set up (DEVICE_READY) joins the topology as a renderer (its host being the device), a
 * system of that one renderer under the name the user gave, and a group of that one system, which
 * it leads. A system may hold several devices, led by one (its leader): a device set up into a
 * single system of its product (a stereo pair) and the two single systems a SystemCreator's
 * createWithRole makes one join it, each with its role. A group may hold several systems, led by
 * one: Topology.joinGroup moves systems into a group and createGroup takes one out into a group of
 * its own. A node keeps its leading device (its handle's value) and, as its step, its Node.Type, so
 * its id is that device's part, the same at each start. Its one source, an optical input, is the
 * group's active source and plays to the group (multiroom); its SoundControl keeps the device's
 * volume and mute for the group, and imaslave4u gives the device its role (mono when alone). The
 * Topology objects the core hands out, GlobalTopology's listeners, the imaslave4u managers and the
 * SynchronizabilityMonitors (each system is synchronizable with the others) are told as the real
 * core tells them; a SystemCreator of its renderers renames the system, and one of a renderer alone
 * whose device shares its system takes that device out into a system of its own (a split). A group's
 * NodeSourceMonitors also hear of the physical source of a set-up Manolo playing to one of its
 * systems (products.c).
 */

/* A new object of the class keeping the device, and as its step the kind given (NULL: none). */
static jobject older_object(JNIEnv *env, OlderDevice *d, const char *className, const char *kind) {
    jobject object = wrap_keeping(env, className, d->setup);
    if (object != NULL) handle_of(env, object)->step = kind;
    return object;
}

static jobject *older_node(OlderDevice *d, const char *kind) {
    return strcmp(kind, "RENDERER") == 0 ? &d->renderer : strcmp(kind, "GROUP") == 0 ? &d->group : &d->systemNode;
}

static const char *node_part(const char *kind) {
    return strcmp(kind, "RENDERER") == 0 ? RENDERER_ID : strcmp(kind, "GROUP") == 0 ? GROUP_ID : SYSTEM_ID;
}

/* The leader of the group of a set-up device's system. */
static OlderDevice *older_group_leader(const OlderDevice *m) {
    return m->leader != NULL ? m->leader->groupLeader : NULL;
}

/* Whether the set-up device m is within the node of the kind that d leads (a renderer: d itself; no kind: a SystemCreator's). */
static int node_holds(const OlderDevice *d, const char *kind, const OlderDevice *m) {
    if (m->renderer == NULL) return 0;
    if (kind == NULL) return m->leader == d->leader || m->joining == d;
    if (strcmp(kind, "SYSTEM") == 0) return m->leader == d;
    if (strcmp(kind, "GROUP") == 0) return older_group_leader(m) == d;
    return m == d;
}

/* The node of the kind that holds a set-up device (its renderer, its system, its group). */
static jobject older_node_of(OlderDevice *d, const char *kind) {
    OlderDevice *g = older_group_leader(d);
    if (d->renderer == NULL || strcmp(kind, "RENDERER") == 0) return d->renderer;
    return strcmp(kind, "SYSTEM") == 0 ? d->leader->systemNode : g != NULL ? g->group : NULL;
}

static int older_member_count(const OlderDevice *leader) {
    int count = 0;
    for (int i = 0; i < OLDER_COUNT; i++) count += node_holds(leader, "SYSTEM", &older_devices[i]);
    return count;
}

/* Tells each Topology handed out and GlobalTopology's listeners (their private dispatchers). */
static void topology_tell(JNIEnv *env, const char *method, const char *signature, jobject first, jobject second) {
    listeners_call(env, topologies, topology_count, "io/zalvaro/masterofpuppets/Topology", method, signature, first, second);
    jclass global = (*env)->FindClass(env, "io/zalvaro/masterofpuppets/GlobalTopology");
    if (!(*env)->ExceptionCheck(env))
        (*env)->CallStaticVoidMethod(env, global, (*env)->GetStaticMethodID(env, global, method, signature), first, second);
}

#define TELL_SYSTEM_GROUP "(L" SYSTEM ";L" GROUP ";)V"

/* The system of the leader s makes a group of its own, which it leads. */
static void older_group_add(JNIEnv *env, OlderDevice *s) {
    s->groupLeader = s;
    set_global(env, &s->group, older_object(env, s, GROUP, "GROUP"));
    topology_tell(env, "groupAdded", "(L" GROUP ";)V", s->group, NULL);
    topology_tell(env, "systemJoinedGroup", TELL_SYSTEM_GROUP, s->systemNode, s->group);
}

/* The system of the leader s leaves its group; a group it led ends with it. */
static void older_group_leave(JNIEnv *env, OlderDevice *s) {
    OlderDevice *g = s->groupLeader;
    if (g == NULL) return;
    s->groupLeader = NULL;
    topology_tell(env, "systemLeftGroup", TELL_SYSTEM_GROUP, s->systemNode, g->group);
    if (g != s) return;
    topology_tell(env, "groupRemoved", "(L" GROUP ";)V", s->group, NULL);
    set_global(env, &s->group, NULL);
}

/* Each SynchronizabilityMonitor is told that the systems changed (any two of them are synchronizable). */
static void older_sync_changed(JNIEnv *env) {
    listeners_call(env, sync_monitors, sync_monitor_count, "io/zalvaro/cometogether/SynchronizabilityMonitor", "onSynchronizationsChanged",
                   "()V", NULL, NULL);
}

/* The device's Configuration tells its listeners that its role changed. */
static void older_role_changed(JNIEnv *env, OlderDevice *d) { tell(env, d->configuration, "roleChanged"); }

/*
 * The devices joining the system of t (a setup into it, createWithRole) leave their own system and
 * group: t's system, told again as added, holds them all under its name, each with the role it takes.
 */
static void older_join(JNIEnv *env, OlderDevice *t) {
    int joined = 0;
    for (int i = 0; i < OLDER_COUNT && !(*env)->ExceptionCheck(env); i++) {
        OlderDevice *o = &older_devices[i];
        if (o->joining != t || o->renderer == NULL) continue;
        older_group_leave(env, o);
        topology_tell(env, "systemRemoved", "(L" SYSTEM ";)V", o->systemNode, NULL);
        set_global(env, &o->systemNode, NULL);
        o->leader = t;
        o->joining = NULL;
        snprintf(o->system, sizeof o->system, "%s", t->system);
        joined = 1;
    }
    if (!joined) return;
    topology_tell(env, "systemAdded", "(L" SYSTEM ";)V", t->systemNode, NULL);
    topology_tell(env, "systemJoinedGroup", TELL_SYSTEM_GROUP, t->systemNode, t->groupLeader->group);
    for (int i = 0; i < OLDER_COUNT && !(*env)->ExceptionCheck(env); i++) {
        OlderDevice *m = &older_devices[i];
        if (!node_holds(t, "SYSTEM", m) || m->joinRole == NULL) continue;
        m->role = m->joinRole;
        m->joinRole = NULL;
        older_role_changed(env, m);
    }
    older_sync_changed(env);
}

/* The set-up device joins the topology as a system of its own, then the system it is to join, if any. */
static void older_topology_add(JNIEnv *env, OlderDevice *d) {
    d->leader = d;
    d->role = "MONO";
    set_global(env, &d->renderer, older_object(env, d, RENDERER, "RENDERER"));
    set_global(env, &d->systemNode, older_object(env, d, SYSTEM, "SYSTEM"));
    set_global(env, &d->configuration, older_object(env, d, IMASU_CONFIGURATION, NULL));
    set_global(env, &d->source, older_object(env, d, "io/zalvaro/blaze/source/Source", NULL));
    set_global(env, &d->sound, older_object(env, d, SOUND_CONTROL, NULL));
    d->volume = START_VOLUME;
    d->muted = JNI_FALSE;
    topology_tell(env, "rendererAdded", "(L" RENDERER ";)V", d->renderer, NULL);
    topology_tell(env, "systemAdded", "(L" SYSTEM ";)V", d->systemNode, NULL);
    older_group_add(env, d);
    listeners_call(env, imasu_managers, imasu_manager_count, "io/zalvaro/imaslave4u/ConfigurationManager", "onServiceAdded",
                   "(L" IMASU_CONFIGURATION ";)V", d->configuration, NULL);
    older_audio_added(env, d->setup);
    if (!(*env)->ExceptionCheck(env)) hardware_set_up(env, (int) (d - older_devices));
    if (d->joining != NULL) older_join(env, d->joining);
    else older_sync_changed(env);
}

/*
 * The set-up device d leaves the system it shares with others, if it does: when it leads that system,
 * the first of the others leads them in a system of its own (told as added) with a group of its own;
 * the system d leaves or keeps, which holds one device less, is told again as added. A device left
 * alone takes the mono role.
 */
static void older_leave_system(JNIEnv *env, OlderDevice *d) {
    OlderDevice *t = d->leader, *rest = NULL;
    if (t == NULL || older_member_count(t) < 2) return;
    for (int i = 0; i < OLDER_COUNT; i++) {
        OlderDevice *m = &older_devices[i];
        if (m == d || m->leader != t) continue;
        if (rest == NULL) rest = d == t ? m : t;
        m->leader = rest;
    }
    d->leader = d;
    topology_tell(env, "systemAdded", "(L" SYSTEM ";)V", t->systemNode, NULL);
    if (d == t) {
        set_global(env, &rest->systemNode, older_object(env, rest, SYSTEM, "SYSTEM"));
        topology_tell(env, "systemAdded", "(L" SYSTEM ";)V", rest->systemNode, NULL);
        older_group_add(env, rest);
    }
    if (older_member_count(rest) == 1 && !(*env)->ExceptionCheck(env)) {
        rest->role = "MONO";
        older_role_changed(env, rest);
    }
}

/* The device d, sharing its system, is taken out into a system of its own (its SystemCreator's name, mono), in a group of its own. */
static void older_split(JNIEnv *env, OlderDevice *d) {
    int led = d->leader == d;
    older_leave_system(env, d);
    if (!led) {
        set_global(env, &d->systemNode, older_object(env, d, SYSTEM, "SYSTEM"));
        topology_tell(env, "systemAdded", "(L" SYSTEM ";)V", d->systemNode, NULL);
        older_group_add(env, d);
    }
    d->role = "MONO";
    older_role_changed(env, d);
    older_sync_changed(env);
}

/*
 * The device leaves the network (it was shut down): it leaves the system it shares, the systems of a
 * group it leads go to groups of their own, the nodes it leads leave the topology, its Configuration
 * leaves imaslave4u's managers, its audio settings go, and it is offered no more.
 */
void older_topology_remove(JNIEnv *env, int index) {
    OlderDevice *d = &older_devices[index];
    older_audio_removed(env, d->setup);
    listeners_call(env, imasu_managers, imasu_manager_count, "io/zalvaro/imaslave4u/ConfigurationManager", "onServiceRemoved",
                   "(L" IMASU_CONFIGURATION ";)V", d->configuration, NULL);
    older_leave_system(env, d);
    for (int i = 0; i < OLDER_COUNT && !(*env)->ExceptionCheck(env); i++) {
        OlderDevice *s = &older_devices[i];
        if (s != d && s->groupLeader == d) {
            older_group_leave(env, s);
            older_group_add(env, s);
        }
        if (s->joining == d) s->joining = NULL;
    }
    if (d->systemNode != NULL) {
        older_group_leave(env, d);
        topology_tell(env, "systemRemoved", "(L" SYSTEM ";)V", d->systemNode, NULL);
    }
    topology_tell(env, "rendererRemoved", "(L" RENDERER ";)V", d->renderer, NULL);
    jobject *slots[] = {&d->renderer, &d->systemNode, &d->group, &d->source, &d->sound, &d->configuration};
    for (int j = 0; j < (int) (sizeof slots / sizeof slots[0]); j++) set_global(env, slots[j], NULL);
    d->leader = d->joining = NULL;
    d->state = ABSENT;
    older_sync_changed(env);
}

/* Each Topology handed out is told of changes while it lives. */
jobject global_topology(JNIEnv *env, jclass cls) {
    jobject topology = wrap(env, "io/zalvaro/masterofpuppets/Topology");
    if (topology != NULL) listener_keep(env, topologies, &topology_count, MAX_KEPT, topology);
    return topology;
}

/* The nodes of the kind that the set-up devices lead. */
static jobject topology_nodes(JNIEnv *env, const char *kind) {
    jobject list = empty_list(env, NULL);
    for (int i = 0; i < OLDER_COUNT; i++) list_add(env, list, *older_node(&older_devices[i], kind));
    return list;
}

/* The node of the kind holding the device whose node of the kind idKind has the id; NULL if none. */
static jobject topology_find(JNIEnv *env, const char *kind, const char *idKind, const char *part, jobject id) {
    for (int i = 0; i < OLDER_COUNT; i++) {
        OlderDevice *d = &older_devices[i];
        jobject node = *older_node(d, idKind) != NULL && older_is(env, d, part, id) ? older_node_of(d, kind) : NULL;
        if (node != NULL) return (*env)->NewLocalRef(env, node);
    }
    return NULL;
}

jobject topology_systems(JNIEnv *env, jobject self) { return topology_nodes(env, "SYSTEM"); }

jobject topology_renderers(JNIEnv *env, jobject self) { return topology_nodes(env, "RENDERER"); }

jobject topology_groups(JNIEnv *env, jobject self) { return topology_nodes(env, "GROUP"); }

jobject topology_get_system(JNIEnv *env, jobject self, jobject id) { return topology_find(env, "SYSTEM", "SYSTEM", SYSTEM_ID, id); }

jobject topology_get_renderer(JNIEnv *env, jobject self, jobject id) { return topology_find(env, "RENDERER", "RENDERER", RENDERER_ID, id); }

jobject topology_get_group(JNIEnv *env, jobject self, jobject id) { return topology_find(env, "GROUP", "GROUP", GROUP_ID, id); }

jobject topology_group_for_renderer(JNIEnv *env, jobject self, jobject id) { return topology_find(env, "GROUP", "RENDERER", RENDERER_ID, id); }

jobject topology_group_for_system(JNIEnv *env, jobject self, jobject id) { return topology_find(env, "GROUP", "SYSTEM", SYSTEM_ID, id); }

jobject topology_renderer_for_host(JNIEnv *env, jobject self, jobject id) { return topology_find(env, "RENDERER", "RENDERER", HOST_ID, id); }

/* A Task<Group> done with the group of the leader g. */
static jobject older_group_task(JNIEnv *env, OlderDevice *g) {
    jobject result = task(env, NULL);
    jclass cls = (*env)->FindClass(env, "io/zalvaro/async/Task");
    (*env)->CallVoidMethod(env, result, (*env)->GetMethodID(env, cls, "complete", "(Ljava/lang/Object;)V"), g->group);
    return result;
}

static jint older_list_size(JNIEnv *env, jobject list) {
    jclass cls = (*env)->FindClass(env, "java/util/List");
    return list != NULL ? (*env)->CallIntMethod(env, list, (*env)->GetMethodID(env, cls, "size", "()I")) : 0;
}

/* The systems (of set-up devices) join the group; each leaves its own group first. */
jobject topology_join_group(JNIEnv *env, jobject self, jobject systems, jobject group) {
    OlderDevice *g = group != NULL ? older_device_held(env, group) : NULL;
    if (g == NULL || g->group == NULL || systems == NULL) return refused(env, self);
    jclass list = (*env)->FindClass(env, "java/util/List");
    jint count = older_list_size(env, systems);
    for (jint i = 0; i < count && !(*env)->ExceptionCheck(env); i++) {
        jobject system = (*env)->CallObjectMethod(env, systems, (*env)->GetMethodID(env, list, "get", "(I)Ljava/lang/Object;"), i);
        OlderDevice *s = system != NULL ? older_device_held(env, system) : NULL;
        if (s == NULL || s->systemNode == NULL || s->groupLeader == g) continue;
        older_group_leave(env, s);
        s->groupLeader = g;
        topology_tell(env, "systemJoinedGroup", TELL_SYSTEM_GROUP, s->systemNode, g->group);
    }
    return older_group_task(env, g);
}

/* The system leaves its group into a group of its own (the one it leads already, if it does). */
jobject topology_create_group(JNIEnv *env, jobject self, jobject system) {
    OlderDevice *s = system != NULL ? older_device_held(env, system) : NULL;
    if (s == NULL || s->systemNode == NULL) return refused(env, self);
    if (s->groupLeader != s) {
        older_group_leave(env, s);
        older_group_add(env, s);
    }
    return older_group_task(env, s);
}

/* ---- a node: its kind is its handle's step ---- */

jobject node_type(JNIEnv *env, jobject self) {
    const char *kind = handle_of(env, self)->step;
    return enum_constant(env, NODE "$Type", kind != NULL ? kind : "UNKNOWN");
}

jobject node_id(JNIEnv *env, jobject self) {
    const char *kind = handle_of(env, self)->step;
    return older_id_held(env, self, node_part(kind != NULL ? kind : ""));
}

/* The first device within the node whose part has the id (any, for no id); NULL if none. */
static OlderDevice *node_member(JNIEnv *env, jobject self, const char *part, jobject id) {
    OlderDevice *d = older_device_held(env, self);
    for (int i = 0; d != NULL && i < OLDER_COUNT; i++)
        if (node_holds(d, handle_of(env, self)->step, &older_devices[i]) && (id == NULL || older_is(env, &older_devices[i], part, id)))
            return &older_devices[i];
    return NULL;
}

/* The nodes of the kind of the devices within the node (NULL: their renderers' ids). */
static jobject node_members(JNIEnv *env, jobject self, const char *kind) {
    OlderDevice *d = older_device_held(env, self);
    jobject list = empty_list(env, self);
    for (int i = 0; d != NULL && i < OLDER_COUNT; i++) {
        OlderDevice *m = &older_devices[i];
        if (node_holds(d, handle_of(env, self)->step, m)) list_add(env, list, kind != NULL ? *older_node(m, kind) : older_id(env, m, RENDERER_ID));
    }
    return list;
}

jboolean node_contains_renderer(JNIEnv *env, jobject self, jobject id) { return id != NULL && node_member(env, self, RENDERER_ID, id) != NULL; }

jobject node_renderer_ids(JNIEnv *env, jobject self) { return node_members(env, self, NULL); }

jobject node_get_renderer(JNIEnv *env, jobject self, jobject id) {
    OlderDevice *m = id != NULL ? node_member(env, self, RENDERER_ID, id) : NULL;
    return m != NULL ? (*env)->NewLocalRef(env, m->renderer) : NULL;
}

jobject group_get_system(JNIEnv *env, jobject self, jobject id) {
    OlderDevice *m = id != NULL ? node_member(env, self, SYSTEM_ID, id) : NULL;
    return m != NULL && m->systemNode != NULL ? (*env)->NewLocalRef(env, m->systemNode) : NULL;
}

jobject node_renderers(JNIEnv *env, jobject self) { return node_members(env, self, "RENDERER"); }

jobject group_systems(JNIEnv *env, jobject self) { return node_members(env, self, "SYSTEM"); }

jobject renderer_host_id(JNIEnv *env, jobject self) { return older_id_held(env, self, HOST_ID); }

jobject renderer_group_id(JNIEnv *env, jobject self) {
    OlderDevice *d = older_device_held(env, self), *g = d != NULL ? older_group_leader(d) : NULL;
    return g != NULL ? older_id(env, g, GROUP_ID) : NULL;
}

jobject held_renderer_id(JNIEnv *env, jobject self) { return older_id_held(env, self, RENDERER_ID); }

jboolean renderer_is_system_leader(JNIEnv *env, jobject self) {
    OlderDevice *d = older_device_held(env, self);
    return d != NULL && d->leader == d;
}

jboolean system_is_group_leader(JNIEnv *env, jobject self) {
    OlderDevice *d = older_device_held(env, self);
    return d != NULL && d->groupLeader == d;
}

/* whatsup.HostMonitor: the host of a set-up device; a Host keeps its device. */
jobject host_monitor_get_host(JNIEnv *env, jobject self, jobject hostId) {
    for (int i = 0; i < OLDER_COUNT; i++)
        if (older_devices[i].renderer != NULL && older_is(env, &older_devices[i], HOST_ID, hostId))
            return older_object(env, &older_devices[i], "io/zalvaro/whatsup/Host", NULL);
    return NULL;
}

/* ---- cometogether.SynchronizabilityMonitor: the systems synchronizable with one are all the others ---- */

void sync_monitor_initialize(JNIEnv *env, jobject self, jobject topology) {
    new_handle(env, self);
    listener_keep(env, sync_monitors, &sync_monitor_count, MAX_KEPT, self);
}

jobject sync_find_systems(JNIEnv *env, jobject self, jobject id) {
    jobject list = empty_list(env, self);
    int known = 0;
    for (int i = 0; i < OLDER_COUNT; i++) known |= older_devices[i].systemNode != NULL && older_is(env, &older_devices[i], SYSTEM_ID, id);
    for (int i = 0; known && i < OLDER_COUNT; i++)
        if (!older_is(env, &older_devices[i], SYSTEM_ID, id)) list_add(env, list, older_devices[i].systemNode);
    return list;
}

/* sourceofall.Configuration: a set-up device's source plays to its group, so its system may be grouped (none for another device). */
jobject source_target_types(JNIEnv *env, jobject self) {
    return list_of(env, older_device_held(env, self) != NULL ? enum_constant(env, "io/zalvaro/sourceofall/Configuration$TargetType", "GROUP") : NULL);
}

/* ---- imaslave4u: each set-up device's role ---- */

/* Each ConfigurationManager is told of a new device while it lives. */
void imasu_manager_initialize(JNIEnv *env, jobject self) {
    new_handle(env, self);
    listener_keep(env, imasu_managers, &imasu_manager_count, MAX_KEPT, self);
}

jobject imasu_manager_services(JNIEnv *env, jobject self) {
    jobject list = empty_list(env, self);
    for (int i = 0; i < OLDER_COUNT; i++) list_add(env, list, older_devices[i].configuration);
    return list;
}

jobject imasu_manager_find(JNIEnv *env, jobject self, jobject hostId) {
    for (int i = 0; i < OLDER_COUNT; i++)
        if (older_devices[i].configuration != NULL && older_is(env, &older_devices[i], HOST_ID, hostId))
            return (*env)->NewLocalRef(env, older_devices[i].configuration);
    return NULL;
}

jboolean imasu_manager_contains(JNIEnv *env, jobject self, jobject hostId) { return imasu_manager_find(env, self, hostId) != NULL; }

/* A constant of the Configuration's enum for a set-up device; NULL for another. */
static jobject imasu_constant(JNIEnv *env, jobject self, const char *enumName, const char *constant) {
    char className[96];
    snprintf(className, sizeof className, IMASU_CONFIGURATION "$%s", enumName);
    return older_device_held(env, self) != NULL ? enum_constant(env, className, constant) : NULL;
}

static const char *const ROLES[] = {"CUSTOM", "FRONT_CENTER", "FRONT_LEFT", "FRONT_RIGHT", "REAR_CENTER", "REAR_LEFT", "REAR_RIGHT", "MONO"};

/* The Role constant's name as the stand-in keeps it; NULL for none. */
static const char *older_role(JNIEnv *env, jobject role) {
    char name[32];
    if (role == NULL) return NULL;
    constant_name(env, role, name, sizeof name);
    for (int i = 0; i < (int) (sizeof ROLES / sizeof ROLES[0]); i++)
        if (strcmp(name, ROLES[i]) == 0) return ROLES[i];
    return NULL;
}

/* The channel of a pair's other device: left for right and right for left. */
static const char *older_other_role(const char *role) {
    return role == NULL ? NULL : strcmp(role, "FRONT_LEFT") == 0 ? "FRONT_RIGHT" : strcmp(role, "FRONT_RIGHT") == 0 ? "FRONT_LEFT" : role;
}

jobject imasu_role(JNIEnv *env, jobject self) {
    OlderDevice *d = older_device_held(env, self);
    return imasu_constant(env, self, "Role", d != NULL && d->role != NULL ? d->role : "MONO");
}

/* The device takes the role; its Configuration tells its listeners. */
jobject imasu_set_role(JNIEnv *env, jobject self, jobject role) {
    OlderDevice *d = older_device_held(env, self);
    const char *kept = older_role(env, role);
    if (d == NULL || d->configuration == NULL || kept == NULL) return refused(env, self);
    d->role = kept;
    older_role_changed(env, d);
    return done(env, self);
}


/* ---- the device's source and its sound control ---- */

/* A NodeSourceMonitor keeps its node's device and kind, and is told of a source added while it lives. */
void source_monitor_initialize(JNIEnv *env, jobject self, jobject node) {
    new_handle(env, self);
    if (node != NULL) {
        set_global(env, &handle_of(env, self)->value, handle_of(env, node)->value);
        handle_of(env, self)->step = handle_of(env, node)->step;
    }
    listener_keep(env, source_monitors, &source_monitor_count, MAX_KEPT, self);
}

jobject source_monitor_active_source(JNIEnv *env, jobject self) {
    OlderDevice *d = older_device_held(env, self);
    return d != NULL && d->source != NULL ? (*env)->NewLocalRef(env, d->source) : NULL;
}

/* Whether the monitor is of the group holding the system that the set-up Manolo at index plays to (products.c). */
static int source_monitor_hears(JNIEnv *env, jobject monitor, int index) {
    OlderDevice *g = older_device_held(env, monitor);
    const char *kind = handle_of(env, monitor)->step;
    int target = manolo_target_index(env, index);
    return g != NULL && kind != NULL && strcmp(kind, "GROUP") == 0 && target >= 0 && node_holds(g, "GROUP", &older_devices[target]);
}

/* A Manolo's physical source: a blaze.source.Source keeping the Manolo. */
static jobject older_physical_source(JNIEnv *env, int index) {
    return older_object(env, &older_devices[index], "io/zalvaro/blaze/source/Source", NULL);
}

/* The active source, and in a group the physical source of each set-up Manolo playing to one of its systems. */
jobject source_monitor_sources(JNIEnv *env, jobject self) {
    jobject list = list_of(env, source_monitor_active_source(env, self));
    for (int i = 0; i < OLDER_COUNT; i++)
        if (source_monitor_hears(env, self, i)) list_add(env, list, older_physical_source(env, i));
    return list;
}

/* A Manolo is set up: the monitors of the group of the system it plays to hear of its physical source. */
void older_source_added(JNIEnv *env, int index) {
    jmethodID added = (*env)->GetMethodID(env, (*env)->FindClass(env, "io/zalvaro/blaze/source/NodeSourceMonitor"), "sourceAdded",
                                          "(Lio/zalvaro/blaze/source/Source;)V");
    for (int i = 0; i < source_monitor_count && !(*env)->ExceptionCheck(env); i++) {
        jobject monitor = (*env)->NewLocalRef(env, source_monitors[i]);
        if (monitor != NULL && source_monitor_hears(env, monitor, index))
            (*env)->CallVoidMethod(env, monitor, added, older_physical_source(env, index));
        (*env)->DeleteLocalRef(env, monitor);
    }
}

jobject source_id(JNIEnv *env, jobject self) { return older_id_held(env, self, SOURCE_ID); }

jobject source_host_id(JNIEnv *env, jobject self) { return older_id_held(env, self, HOST_ID); }

/* A TV bar's one source is its HDMI input (the TV's), a Manolo's its physical one, another device's an optical one. */
jstring source_name(JNIEnv *env, jobject self) {
    const char *family = older_family_at(older_index_held(env, self));
    return (*env)->NewStringUTF(env, strcmp(family, "TWIX") == 0 ? "hdmi" : strcmp(family, "MANOLO") == 0 ? "arch-physical" : SOURCE_NAME);
}

jobject source_type(JNIEnv *env, jobject self) { return enum_constant(env, "io/zalvaro/sourceofall/Source$SourceType", "PHYSICAL"); }

/* blaze.source.Source: its sourceofall.Source (a new object each time) and its SoundControl. */
jobject source_source(JNIEnv *env, jobject self) {
    OlderDevice *d = older_device_held(env, self);
    return d != NULL ? older_object(env, d, "io/zalvaro/sourceofall/Source", NULL) : NULL;
}

jobject source_sound_control(JNIEnv *env, jobject self) {
    OlderDevice *d = older_device_held(env, self);
    return d != NULL && d->sound != NULL ? (*env)->NewLocalRef(env, d->sound) : NULL;
}

/* The sound control's one target is the device's group. */
jobject sound_targets(JNIEnv *env, jobject self) { return list_of(env, older_id_held(env, self, GROUP_ID)); }

jboolean sound_mute(JNIEnv *env, jobject self) {
    OlderDevice *d = older_device_held(env, self);
    return d != NULL && d->muted;
}

jint sound_volume(JNIEnv *env, jobject self) {
    OlderDevice *d = older_device_held(env, self);
    return d != NULL ? d->volume : 0;
}

/* Tells the SoundControl (its private volumeChanged / muteChanged) that the app changed its target. */
static jobject sound_changed(JNIEnv *env, jobject self, const char *method) {
    jclass cls = (*env)->FindClass(env, SOUND_CONTROL);
    jmethodID changed = (*env)->GetMethodID(env, cls, method, "(Ljava/util/UUID;L" SOUND_CONTROL "$Origin;)V");
    (*env)->CallVoidMethod(env, self, changed, older_id_held(env, self, GROUP_ID), enum_constant(env, SOUND_CONTROL "$Origin", "MYSELF"));
    return done(env, self);
}

jobject sound_set_mute(JNIEnv *env, jobject self, jboolean mute) {
    OlderDevice *d = older_device_held(env, self);
    if (d == NULL) return refused(env, self);
    d->muted = mute;
    return sound_changed(env, self, "muteChanged");
}

jobject sound_set_mute_with_target(JNIEnv *env, jobject self, jobject target, jboolean mute) { return sound_set_mute(env, self, mute); }

/* The volume is kept within 0 to 65535. */
jobject sound_set_volume(JNIEnv *env, jobject self, jint volume) {
    OlderDevice *d = older_device_held(env, self);
    if (d == NULL) return refused(env, self);
    d->volume = volume < 0 ? 0 : volume > 0xFFFF ? 0xFFFF : volume;
    return sound_changed(env, self, "volumeChanged");
}

jobject sound_set_volume_with_target(JNIEnv *env, jobject self, jobject target, jint volume) { return sound_set_volume(env, self, volume); }

/* ---- topology.SystemCreator: makes a system of set-up devices' renderers again under a name ---- */

/* The set-up device of a list's renderer; NULL for another. */
static OlderDevice *older_listed_renderer(JNIEnv *env, jobject renderers, jint index) {
    jclass list = (*env)->FindClass(env, "java/util/List");
    jobject renderer = (*env)->CallObjectMethod(env, renderers, (*env)->GetMethodID(env, list, "get", "(I)Ljava/lang/Object;"), index);
    OlderDevice *d = renderer != NULL ? older_device_held(env, renderer) : NULL;
    return d != NULL && d->renderer != NULL ? d : NULL;
}

/*
 * A creator for the first renderer's device, if it is set up: it renames that device's system, or,
 * of fewer renderers than that system holds, takes the device out into a system of its own under
 * the name (a split). None for another.
 */
jobject rename_create(JNIEnv *env, jclass cls, jstring name, jobject renderers) {
    jint count = older_list_size(env, renderers);
    OlderDevice *d = count > 0 ? older_listed_renderer(env, renderers, 0) : NULL;
    if (d == NULL || name == NULL) return NULL;
    copy_utf(env, name, d->naming, sizeof d->naming);
    d->splitting = count < older_member_count(d->leader);
    return older_object(env, d, rename_machine.cls, NULL);
}

/*
 * A creator of one system of the renderers' devices (each leading a system of its own), led by the
 * target renderer's device, which takes the role; the others take the other channel. None if a
 * renderer is not of a single set-up system or the target is not among them.
 */
jobject pair_create(JNIEnv *env, jclass cls, jstring name, jobject renderers, jobject target, jobject role) {
    jint count = older_list_size(env, renderers);
    OlderDevice *t = NULL;
    for (jint i = 0; i < count; i++) {
        OlderDevice *d = older_listed_renderer(env, renderers, i);
        if (d == NULL || d->systemNode == NULL || older_member_count(d) != 1) return NULL;
        if (older_is(env, d, RENDERER_ID, target)) t = d;
    }
    if (t == NULL || name == NULL || older_role(env, role) == NULL) return NULL;
    for (jint i = 0; i < count; i++) {
        OlderDevice *d = older_listed_renderer(env, renderers, i);
        d->joining = d != t ? t : NULL;
        d->joinRole = d != t ? older_other_role(older_role(env, role)) : older_role(env, role);
    }
    copy_utf(env, name, t->naming, sizeof t->naming);
    t->splitting = JNI_FALSE;
    return older_object(env, t, rename_machine.cls, NULL);
}

jstring rename_name(JNIEnv *env, jobject self) {
    OlderDevice *d = older_device_held(env, self);
    return (*env)->NewStringUTF(env, d != NULL ? d->naming : "");
}

jobject rename_step(JNIEnv *env, jobject self) { return machine_step_enum(env, &rename_machine, self); }

void rename_start(JNIEnv *env, jobject self) { machine_start(env, &rename_machine, self); }

/*
 * Once created (DONE, told to the app first, which then waits for the change), a device split out
 * leaves its system, the system takes the name, the devices joining it join, and each of its nodes
 * tells its listener.
 */
static void rename_entered(JNIEnv *env, jobject creator, const char *step) {
    OlderDevice *d = older_device_held(env, creator);
    if (strcmp(step, "DONE") != 0 || d == NULL || d->leader == NULL) return;
    if (d->splitting && older_member_count(d->leader) > 1) older_split(env, d);
    OlderDevice *t = d->leader;
    for (int i = 0; i < OLDER_COUNT; i++)
        if (older_devices[i].leader == t || older_devices[i].joining == t) snprintf(older_devices[i].system, sizeof d->system, "%s", d->naming);
    older_join(env, t);
    jmethodID changed = (*env)->GetMethodID(env, (*env)->FindClass(env, NODE), "nameChanged", "(Ljava/lang/String;)V");
    for (int i = 0; i < OLDER_COUNT && !(*env)->ExceptionCheck(env); i++) {
        OlderDevice *m = &older_devices[i];
        jobject nodes[] = {m->renderer, m->systemNode, m->group};
        for (int j = 0; j < 3 && m->leader == t; j++)
            if (nodes[j] != NULL) (*env)->CallVoidMethod(env, nodes[j], changed, (*env)->NewStringUTF(env, t->system));
    }
}

/* ---- what the set-up devices' hardware (hardware.c) and products (products.c) read of them ---- */

int older_count(void) { return OLDER_COUNT; }

/* The index of the device an object keeps (its unconfigured.Device: a configurator, a node, a configuration...), -1 for none. */
int older_index_held(JNIEnv *env, jobject wrapper) {
    OlderDevice *d = older_device_held(env, wrapper);
    return d != NULL ? (int) (d - older_devices) : -1;
}

/* The index of the set-up device whose host or system has the id, -1 if none. */
int older_index_set_up(JNIEnv *env, jobject id) {
    for (int i = 0; i < OLDER_COUNT; i++)
        if (older_devices[i].renderer != NULL && (older_is(env, &older_devices[i], HOST_ID, id) || older_is(env, &older_devices[i], SYSTEM_ID, id)))
            return i;
    return -1;
}

/* Whether the set-up device is within the system whose id is given (the one its leader leads). */
jboolean older_in_system(JNIEnv *env, int index, jobject id) {
    OlderDevice *t = older_devices[index].leader;
    return t != NULL && older_is(env, t, SYSTEM_ID, id);
}

/* Set up: in the topology, or an accessory set up on its own. */
jboolean older_is_set_up(int index) { return older_devices[index].state == SET_UP; }

/* An accessory powered off is set up no more (a device of the topology leaves it: older_topology_remove). */
void older_accessory_removed(int index) { older_devices[index].state = ABSENT; }

jobject older_kept(int index) { return older_devices[index].setup; }

const char *older_serial_at(int index) { return older_devices[index].serial; }

const char *older_version_at(int index) { return older_devices[index].version; }

/* The product family of the device (e.g. "TWIX"), "" for none (index -1). */
const char *older_family_at(int index) {
    int product = index >= 0 ? older_product(older_devices[index].serial) : -1;
    return product >= 0 ? OLDER_PRODUCTS[product].family : "";
}

int older_index_of(JNIEnv *env, jstring serial) {
    char text[64] = "";
    if (serial != NULL) copy_utf(env, serial, text, sizeof text);
    OlderDevice *d = older_device_by_serial(text);
    return d != NULL ? (int) (d - older_devices) : -1;
}

jobject older_host_id(JNIEnv *env, int index) { return older_id(env, &older_devices[index], HOST_ID); }

jobject older_source_id(JNIEnv *env, int index) { return older_id(env, &older_devices[index], SOURCE_ID); }

/* The system name the device was set up under. */
jstring older_system_name(JNIEnv *env, int index) { return (*env)->NewStringUTF(env, older_devices[index].system); }

/* The setup at work of the device goes on once its configurator is locked. */
void older_setup_locked(JNIEnv *env, int index) {
    jobject manager = setup_machine.current;
    if (manager != NULL && older_index_held(env, manager) == index) machine_move(env, &setup_machine, manager, "lockConfiguration");
}

/* Arms an Application timer of the devices' other work (dispatched to products_timer and hardware_timer). */
void older_timer(JNIEnv *env, int id, int ms) {
    jclass cls = (*env)->FindClass(env, "io/zalvaro/androidtools/base/Application");
    if (core_app != NULL) (*env)->CallVoidMethod(env, core_app, (*env)->GetMethodID(env, cls, "startTimer", "(II)V"), id, ms);
}
