/*
 * Stand-in for the app's native core (libmetaandroidd): what a set-up older-line device keeps of its
 * sound. Its system has its audio settings (settingthesystem.consumer
 * AudioSettings): night mode, and an equaliser of two bands (low and high) whose gains stay within
 * MIN_GAIN to MAX_GAIN, set by a preset (flat, voice) or by the user's own gains (custom). Its source
 * has its configuration (sourceofall.Configuration): a latency within MIN_LATENCY to MAX_LATENCY,
 * and the audio mode (rendering mode) the user chooses among those its product offers. Each setter
 * keeps the value and tells the object's listener, as the core tells the app of a volume change; a
 * value the device doesn't take is refused. A device shut down takes its settings away. Each start
 * of the core starts from the defaults again.
 */
#include "core.h"

#include <string.h>

#define AUDIO_SETTINGS "io/zalvaro/settingthesystem/consumer/AudioSettings"
#define AUDIO_SETTINGS_MANAGER "io/zalvaro/settingthesystem/consumer/AudioSettingsManager"
#define CONSUMER "io/zalvaro/settingthesystem/consumer/"
#define SOURCE_CONFIGURATION "io/zalvaro/sourceofall/Configuration"
#define AUDIO_MODE "io/zalvaro/sourceofall/AudioMode"
#define MAX_AUDIO 16
#define MAX_CONFIGURATIONS 32
#define BANDS 2
#define MIN_GAIN (-6)
#define MAX_GAIN 6
#define MODES 4
/* The source's latency, in milliseconds. */
#define MIN_LATENCY 0
#define MAX_LATENCY 200
#define DEFAULT_LATENCY 0

/* The equaliser's bands (Band constants) and the gains of its presets, in that order. */
static const char *const BAND_NAMES[BANDS] = {"LOW", "HIGH"};
static const struct { const char *preset; jint gains[BANDS]; } PRESETS[] = {
    {"FLAT", {0, 0}},
    {"VOICE", {-4, 4}},
};

/* The audio modes a product family's sources offer, the first set at first (a TV bar's); none for another family. */
static const struct { const char *family; const char *modes[MODES]; } AUDIO_MODES[] = {
    {"TWIX", {"MUSIC", "MOVIE", "VOICE", NULL}},
};

typedef struct OlderAudio {
    jobject device;         /* the set-up device (its unconfigured.Device, global), which the objects below keep */
    jobject settings;       /* its system's AudioSettings (global) */
    jweak configurations[MAX_CONFIGURATIONS];   /* its source's Configuration objects handed out */
    int configuration_count;
    jboolean nightMode;
    const char *preset;     /* EqualizationPreset constant: FLAT, VOICE or CUSTOM */
    jint custom[BANDS];     /* the user's own gains */
    jlong latency;
    const char *audioMode;  /* AudioMode constant */
} OlderAudio;

static OlderAudio older_audio[MAX_AUDIO];
static int older_audio_count;
static jweak audio_managers[MAX_AUDIO];
static int audio_manager_count;

/* The sound of a set-up device; NULL for another device. */
static OlderAudio *audio_of_device(JNIEnv *env, jobject device) {
    for (int i = 0; device != NULL && i < older_audio_count; i++)
        if ((*env)->IsSameObject(env, older_audio[i].device, device)) return &older_audio[i];
    return NULL;
}

/* The sound of the device an object keeps; NULL for another object. */
static OlderAudio *audio_of(JNIEnv *env, jobject object) {
    return object != NULL ? audio_of_device(env, handle_of(env, object)->value) : NULL;
}

/* The modes the source's product offers (none: NULL). */
static const char *const *audio_modes(JNIEnv *env, jobject self) {
    for (int i = 0; i < (int) (sizeof AUDIO_MODES / sizeof AUDIO_MODES[0]); i++)
        if (strcmp(older_family_at(older_index_held(env, self)), AUDIO_MODES[i].family) == 0) return AUDIO_MODES[i].modes;
    return NULL;
}

/* The core starts: no device is set up yet, and the managers of an earlier start hear of none. */
void older_audio_reset(JNIEnv *env) {
    for (int i = 0; i < older_audio_count; i++) {
        set_global(env, &older_audio[i].device, NULL);
        set_global(env, &older_audio[i].settings, NULL);
        listeners_clear(env, older_audio[i].configurations, &older_audio[i].configuration_count);
    }
    older_audio_count = 0;
    listeners_clear(env, audio_managers, &audio_manager_count);
}

/* A device is set up: its system's settings start flat with night mode off, and each AudioSettingsManager hears of them. */
void older_audio_added(JNIEnv *env, jobject device) {
    OlderAudio *a = audio_of_device(env, device);
    if (a == NULL && older_audio_count == MAX_AUDIO) return;
    if (a == NULL) {
        a = &older_audio[older_audio_count++];
        set_global(env, &a->device, device);
    }
    set_global(env, &a->settings, wrap_keeping(env, AUDIO_SETTINGS, device));
    listeners_clear(env, a->configurations, &a->configuration_count);
    a->nightMode = JNI_FALSE;
    a->preset = PRESETS[0].preset;
    memset(a->custom, 0, sizeof a->custom);
    a->latency = DEFAULT_LATENCY;
    const char *const *modes = audio_modes(env, a->settings);
    a->audioMode = modes != NULL ? modes[0] : NULL;
    listeners_call(env, audio_managers, audio_manager_count, AUDIO_SETTINGS_MANAGER, "onSettingsAdded",
                   "(L" AUDIO_SETTINGS ";)V", a->settings, NULL);
}

/* The device left the network (it was shut down): each AudioSettingsManager hears its settings are gone, which answer no more. */
void older_audio_removed(JNIEnv *env, jobject device) {
    OlderAudio *a = audio_of_device(env, device);
    if (a == NULL) return;
    listeners_call(env, audio_managers, audio_manager_count, AUDIO_SETTINGS_MANAGER, "onSettingsRemoved",
                   "(L" AUDIO_SETTINGS ";)V", a->settings, NULL);
    set_global(env, &a->device, NULL);
    set_global(env, &a->settings, NULL);
    listeners_clear(env, a->configurations, &a->configuration_count);
    *a = older_audio[--older_audio_count];
    memset(&older_audio[older_audio_count], 0, sizeof older_audio[0]);
}

/* ---- settingthesystem.consumer.AudioSettingsManager: the settings of each set-up system ---- */

/* Each manager is told of new settings while it lives. */
void audio_manager_initialize(JNIEnv *env, jobject self) {
    new_handle(env, self);
    listener_keep(env, audio_managers, &audio_manager_count, MAX_AUDIO, self);
}

jobject audio_manager_settings(JNIEnv *env, jobject self) {
    jobject list = empty_list(env, self);
    for (int i = 0; i < older_audio_count; i++) list_add(env, list, older_audio[i].settings);
    return list;
}

/* The settings of the system with the id; NULL if none. */
jobject audio_manager_find(JNIEnv *env, jobject self, jobject systemId) {
    for (int i = 0; systemId != NULL && i < older_audio_count; i++)
        if (same_uuid(env, systemId, system_id(env, older_audio[i].settings)))
            return (*env)->NewLocalRef(env, older_audio[i].settings);
    return NULL;
}

jboolean audio_manager_contains(JNIEnv *env, jobject self, jobject systemId) { return audio_manager_find(env, self, systemId) != NULL; }

/* ---- settingthesystem.consumer.AudioSettings: night mode and the equaliser ---- */

/* Valid and writable while its system is set up. */
jboolean audio_settings_valid(JNIEnv *env, jobject self) { return audio_of(env, self) != NULL; }

jobject audio_settings_features(JNIEnv *env, jobject self) {
    jobject set = empty_set(env, self);
    if (audio_of(env, self) == NULL) return set;
    list_add(env, set, enum_constant(env, CONSUMER "AudioFeature", "NIGHT_MODE"));
    list_add(env, set, enum_constant(env, CONSUMER "AudioFeature", "EQUALIZATION"));
    return set;
}

jboolean audio_night_mode(JNIEnv *env, jobject self) {
    OlderAudio *a = audio_of(env, self);
    return a != NULL && a->nightMode;
}

jobject audio_set_night_mode(JNIEnv *env, jobject self, jboolean nightMode) {
    OlderAudio *a = audio_of(env, self);
    if (a == NULL) return refused(env, self);
    a->nightMode = nightMode;
    tell(env, self, "onNightModeChanged");
    tell(env, self, "onEqualizationEnabledChanged");
    return done(env, self);
}

/* A band's index, -1 for a band the equaliser hasn't. */
static int band_index(JNIEnv *env, jobject band) {
    char name[16];
    constant_name(env, band, name, sizeof name);
    for (int i = 0; i < BANDS; i++)
        if (strcmp(name, BAND_NAMES[i]) == 0) return i;
    return -1;
}

static const jint *preset_gains(const OlderAudio *a) {
    for (int i = 0; i < (int) (sizeof PRESETS / sizeof PRESETS[0]); i++)
        if (strcmp(a->preset, PRESETS[i].preset) == 0) return PRESETS[i].gains;
    return a->custom;
}

/* A Band -> EqualizationParameters map of the gains. */
static jobject gains_map(JNIEnv *env, jobject self, const jint *gains) {
    jobject map = empty_map(env, self);
    jmethodID put = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, map), "put", "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;");
    jclass parameters = (*env)->FindClass(env, CONSUMER "EqualizationParameters");
    jmethodID init = (*env)->GetMethodID(env, parameters, "<init>", "(I)V");
    for (int i = 0; i < BANDS; i++)
        (*env)->CallObjectMethod(env, map, put, enum_constant(env, CONSUMER "Band", BAND_NAMES[i]),
                                 (*env)->NewObject(env, parameters, init, gains[i]));
    return map;
}

/* Night mode takes the equaliser's place. */
jboolean audio_equalization_enabled(JNIEnv *env, jobject self) {
    OlderAudio *a = audio_of(env, self);
    return a != NULL && !a->nightMode;
}

/* The gains applied: the preset's, or the user's own. */
jobject audio_equalization(JNIEnv *env, jobject self) {
    OlderAudio *a = audio_of(env, self);
    return a != NULL ? gains_map(env, self, preset_gains(a)) : empty_map(env, self);
}

jobject audio_custom_equalization(JNIEnv *env, jobject self) {
    OlderAudio *a = audio_of(env, self);
    return a != NULL ? gains_map(env, self, a->custom) : empty_map(env, self);
}

jobject audio_equalization_limits(JNIEnv *env, jobject self) {
    jclass cls = (*env)->FindClass(env, CONSUMER "EqualizationLimits");
    return audio_of(env, self) != NULL ? (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "(II)V"), MIN_GAIN, MAX_GAIN) : NULL;
}

jobject audio_equalization_preset(JNIEnv *env, jobject self) {
    OlderAudio *a = audio_of(env, self);
    return a != NULL ? enum_constant(env, CONSUMER "EqualizationPreset", a->preset) : NULL;
}

/* The preset and the gains it applies changed. */
static jobject audio_equalizer_changed(JNIEnv *env, jobject self) {
    tell(env, self, "onEqualizationPresetChanged");
    tell(env, self, "onAppliedEqualizationPresetChanged");
    tell(env, self, "onEqualizationChanged");
    tell(env, self, "onAppliedEqualizationChanged");
    return done(env, self);
}

/* A preset of the equaliser, or CUSTOM (the user's own gains); any other is refused. */
jobject audio_set_equalization_preset(JNIEnv *env, jobject self, jobject preset) {
    OlderAudio *a = audio_of(env, self);
    char name[16];
    constant_name(env, preset, name, sizeof name);
    const char *chosen = strcmp(name, "CUSTOM") == 0 ? "CUSTOM" : NULL;
    for (int i = 0; i < (int) (sizeof PRESETS / sizeof PRESETS[0]); i++)
        if (strcmp(name, PRESETS[i].preset) == 0) chosen = PRESETS[i].preset;
    if (a == NULL || chosen == NULL) return refused(env, self);
    a->preset = chosen;
    return audio_equalizer_changed(env, self);
}

/* The user's own gains of the bands given (the others keep theirs), applied; refused whole if a band or a gain is out of range. */
jobject audio_apply_equalization(JNIEnv *env, jobject self, jobject equalization) {
    OlderAudio *a = audio_of(env, self);
    if (a == NULL || equalization == NULL) return refused(env, self);
    jint gains[BANDS];
    memcpy(gains, a->custom, sizeof gains);
    jclass map = (*env)->FindClass(env, "java/util/Map"), entry = (*env)->FindClass(env, "java/util/Map$Entry");
    jclass iterator = (*env)->FindClass(env, "java/util/Iterator");
    jobject entries = (*env)->CallObjectMethod(env, equalization, (*env)->GetMethodID(env, map, "entrySet", "()Ljava/util/Set;"));
    jobject it = (*env)->CallObjectMethod(env, entries, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, entries), "iterator", "()Ljava/util/Iterator;"));
    jmethodID getGain = (*env)->GetMethodID(env, (*env)->FindClass(env, CONSUMER "EqualizationParameters"), "getGain", "()I");
    while ((*env)->CallBooleanMethod(env, it, (*env)->GetMethodID(env, iterator, "hasNext", "()Z"))) {
        jobject e = (*env)->CallObjectMethod(env, it, (*env)->GetMethodID(env, iterator, "next", "()Ljava/lang/Object;"));
        int band = band_index(env, (*env)->CallObjectMethod(env, e, (*env)->GetMethodID(env, entry, "getKey", "()Ljava/lang/Object;")));
        jobject parameters = (*env)->CallObjectMethod(env, e, (*env)->GetMethodID(env, entry, "getValue", "()Ljava/lang/Object;"));
        jint gain = parameters != NULL ? (*env)->CallIntMethod(env, parameters, getGain) : MAX_GAIN + 1;
        if (band < 0 || gain < MIN_GAIN || gain > MAX_GAIN) return refused(env, self);
        gains[band] = gain;
    }
    memcpy(a->custom, gains, sizeof gains);
    a->preset = "CUSTOM";
    tell(env, self, "onCustomEqualizationChanged");
    return audio_equalizer_changed(env, self);
}

/* ---- sourceofall.Configuration: the latency and audio mode of a set-up device's source ---- */

/*
 * blaze.source.Source: its configuration (a new object each time, each told of the source's changes
 * while it lives); a Manolo's physical source has one of its own (products.c).
 */
jobject source_configuration(JNIEnv *env, jobject self) {
    OlderAudio *a = audio_of(env, self);
    if (a == NULL) return manolo_source_configuration(env, self);
    jobject configuration = wrap_keeping(env, SOURCE_CONFIGURATION, a->device);
    if (configuration != NULL) listener_keep(env, a->configurations, &a->configuration_count, MAX_CONFIGURATIONS, configuration);
    return configuration;
}

/* Calls a private callback, which takes no argument, of each Configuration of the source. */
static void configuration_tell(JNIEnv *env, OlderAudio *a, const char *method) {
    listeners_call(env, a->configurations, a->configuration_count, SOURCE_CONFIGURATION, method, "()V", NULL, NULL);
}

jlong configuration_latency(JNIEnv *env, jobject self) {
    OlderAudio *a = audio_of(env, self);
    return a != NULL ? a->latency : 0;
}

jlong configuration_minimum_latency(JNIEnv *env, jobject self) { return MIN_LATENCY; }

jlong configuration_maximum_latency(JNIEnv *env, jobject self) { return MAX_LATENCY; }

jlong configuration_default_latency(JNIEnv *env, jobject self) { return DEFAULT_LATENCY; }

jboolean configuration_can_change_latency(JNIEnv *env, jobject self) { return audio_of(env, self) != NULL; }

/* A latency within the source's range is kept; another is refused. */
jobject configuration_set_latency(JNIEnv *env, jobject self, jlong latency) {
    OlderAudio *a = audio_of(env, self);
    if (a == NULL || latency < MIN_LATENCY || latency > MAX_LATENCY) return refused(env, self);
    a->latency = latency;
    configuration_tell(env, a, "latencyChanged");
    return done(env, self);
}

/* The mode set, UNKNOWN for a source with none. */
jobject configuration_audio_mode(JNIEnv *env, jobject self) {
    OlderAudio *a = audio_of(env, self);
    return a != NULL ? enum_constant(env, AUDIO_MODE, a->audioMode != NULL ? a->audioMode : "UNKNOWN") : NULL;
}

jobject configuration_available_audio_modes(JNIEnv *env, jobject self) {
    jobject set = empty_set(env, self);
    const char *const *modes = audio_of(env, self) != NULL ? audio_modes(env, self) : NULL;
    for (int i = 0; modes != NULL && i < MODES && modes[i] != NULL; i++) list_add(env, set, enum_constant(env, AUDIO_MODE, modes[i]));
    return set;
}

/* One of the modes the source offers is kept; another is refused. */
jobject configuration_set_audio_mode(JNIEnv *env, jobject self, jobject audioMode) {
    OlderAudio *a = audio_of(env, self);
    const char *const *modes = a != NULL ? audio_modes(env, self) : NULL;
    char name[16];
    constant_name(env, audioMode, name, sizeof name);
    for (int i = 0; modes != NULL && i < MODES && modes[i] != NULL; i++) {
        if (strcmp(name, modes[i]) != 0) continue;
        a->audioMode = modes[i];
        configuration_tell(env, a, "audioModeChanged");
        return done(env, self);
    }
    return refused(env, self);
}
