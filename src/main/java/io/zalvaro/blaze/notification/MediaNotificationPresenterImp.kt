/*
 * Keeps a media notification and a MediaSessionCompat in step with the active group's playback
 * state, and sends notification buttons and media-session transport callbacks back to the source
 * manager. onAttach creates the session and subscribes to debounced group-state changes and
 * foreground/background switches, each of which rebuilds the notification on the main thread.
 * onDetach disposes those subscriptions and any pending cover load, then releases the session.
 * Each refresh publishes the notification at once with the last known cover, then loads the new
 * cover with Glide on an IO thread and republishes when it arrives. onAttach must come before any
 * refresh, because refreshNotification returns early without a service and session.
 */
package io.zalvaro.blaze.notification

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.GlideApp
import io.zalvaro.blaze.GlideRequest
import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager
import io.zalvaro.lightmyfire.core.common.ImageResource
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.myfavoritethings.common.utils.ActivityMonitor
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MediaNotificationPresenterImp(
    private val application: BlazeApplication,
    private val activityMonitor: ActivityMonitor,
    private val sourceManager: SourceManager,
    private val groupStateManager: GroupStateManager,
) : MediaNotificationPresenter {
    companion object {
        private const val TAG_MEDIA_SESSION = "DevialetPlayer"
    }

    private var service: MediaNotificationService? = null
    private var watcher: Disposable? = null
    private var currentCover: Bitmap? = null
    private var downloadImageTask: Disposable? = null
    private var mediaSession: MediaSessionCompat? = null

    override fun onAttach(service: MediaNotificationService) {
        this.service = service
        this.mediaSession = MediaSessionCompat(application, TAG_MEDIA_SESSION).apply {
            setCallback(MediaSessionCallback())
        }

        // Debounce collapses bursts of group-state emissions, so several changes within 200 ms
        // produce one refresh after the burst ends.
        val groupStateWatcher = groupStateManager.observe.debounce(200, TimeUnit.MILLISECONDS)

        // Maps each lifecycle event to the current foreground flag and seeds it with the present
        // value. distinctUntilChanged plus skip(1) then drops that seed, so only real switches
        // trigger a refresh: the sequence true, true, false emits only false.
        val lifecycleEventsWatcher = activityMonitor.observeLifecycleEvents
            .map { activityMonitor.isInForeground() }
            .startWith(activityMonitor.isInForeground())
            .debounce(200, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .skip(1)

        // doOnSubscribe draws the notification once right away, because the debounced streams can
        // only emit after a delay.
        watcher = Observable.merge(
            lifecycleEventsWatcher,
            groupStateWatcher,
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { refreshNotification() }
            .subscribe { refreshNotification() }
    }

    /**
     * Clearing service and mediaSession turns any later refreshNotification call into a no-op.
     */
    override fun onDetach() {
        service = null
        watcher?.dispose()
        watcher = null
        downloadImageTask?.dispose()
        downloadImageTask = null
        mediaSession?.release()
        mediaSession = null
    }

    override fun onNotificationAction(action: String) {
        // Actions are ignored while no group is active.
        val groupId = groupStateManager.activeGroupId ?: return
        // Does a reverse lookup for the playback action whose intent string equals action. An
        // unrecognised string becomes None, which returns without calling the source manager.
        val playbackAction = playbackActionIntentMap.entries.find { (_, intent) -> intent == action }?.key
            ?: GroupState.PlaybackAction.None
        val actionCompletable =
            when (playbackAction) {
                GroupState.PlaybackAction.Play -> sourceManager.play(groupId)
                GroupState.PlaybackAction.Pause -> sourceManager.pause(groupId)
                GroupState.PlaybackAction.Mute -> sourceManager.setMute(groupId, true)
                GroupState.PlaybackAction.Unmute -> sourceManager.setMute(groupId, false)
                GroupState.PlaybackAction.TogglePlay -> sourceManager.togglePlay(groupId)
                GroupState.PlaybackAction.Next -> sourceManager.next(groupId)
                GroupState.PlaybackAction.Previous -> sourceManager.previous(groupId)
                GroupState.PlaybackAction.FastForward -> sourceManager.seekForward(groupId)
                GroupState.PlaybackAction.Rewind -> sourceManager.seekBackwards(groupId)
                // Replay is a seek to position 0 rather than a separate command.
                GroupState.PlaybackAction.Replay -> sourceManager.seekTo(groupId, 0)
                GroupState.PlaybackAction.VolumeUp -> sourceManager.increaseVolume(groupId)
                GroupState.PlaybackAction.VolumeDown -> sourceManager.decreaseVolume(groupId)
                GroupState.PlaybackAction.None -> return
            }

        // On failure the notification is rebuilt from the current group state and the error is
        // swallowed, so a failed command never reaches the subscriber's error path.
        actionCompletable
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { refreshNotification() }
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Maps transport controls to the same intent strings the notification buttons use, so both
     * paths go through onNotificationAction. If an action has no map entry, the callback does
     * nothing.
     */
    private inner class MediaSessionCallback : MediaSessionCompat.Callback() {
        override fun onPlay() {
            onCustomAction(playbackActionIntentMap[GroupState.PlaybackAction.Play] ?: return, null)
        }

        override fun onPause() {
            onCustomAction(playbackActionIntentMap[GroupState.PlaybackAction.Pause] ?: return, null)
        }

        override fun onSkipToPrevious() {
            onCustomAction(playbackActionIntentMap[GroupState.PlaybackAction.Previous] ?: return, null)
        }

        override fun onSkipToNext() {
            onCustomAction(playbackActionIntentMap[GroupState.PlaybackAction.Next] ?: return, null)
        }

        override fun onRewind() {
            onCustomAction(playbackActionIntentMap[GroupState.PlaybackAction.Rewind] ?: return, null)
        }

        override fun onFastForward() {
            onCustomAction(playbackActionIntentMap[GroupState.PlaybackAction.FastForward] ?: return, null)
        }

        override fun onCustomAction(action: String?, extras: Bundle?) {
            action ?: return
            onNotificationAction(action)
        }
    }

    /**
     * Rebuilds the session state and the notification from groupStateManager.notificationState. A
     * null state clears the session and removes the notification.
     */
    private fun refreshNotification() {
        val service = service ?: return
        val mediaSession = mediaSession ?: return
        val notificationState = groupStateManager.notificationState
        if (notificationState == null) {
            mediaSession.clearSessionState()
            service.removeNotification()
            return
        }

        // Groups with no entry in groupPlaybackActions get a default PlaybackActions instance.
        val controls = groupStateManager.groupPlaybackActions[notificationState.groupId] ?: GroupState.PlaybackActions()
        mediaSession.setPlaybackState(notificationState.mediaSessionPlaybackState)
        // Uses the previously loaded cover until the new one arrives, so the old artwork can show
        // briefly.
        mediaSession.setMetadata(notificationState.mediaSessionMetadata.withCoverArt(currentCover))

        val updateState = MediaNotificationState(
            groupState = notificationState,
            playbackActions = controls,
            coverBitmap = currentCover,
            mediaSessionToken = mediaSession.sessionToken,
            isForeground = notificationState.mediaSessionPlaybackState.state == PlaybackStateCompat.STATE_PLAYING,
            canMoveToForeground = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On Android 12 and later, a service may move to the foreground only while the
                // app is in the foreground.
                activityMonitor.isInForeground()
            } else {
                true // No such restriction before Android 12
            }
        )

        service.updateNotification(updateState)

        // Republishes with the loaded bitmap. On a load failure or an unsupported resource the
        // bitmap is null, and the republished notification has no cover.
        fetchResource(notificationState.cover) {
            currentCover = it
            mediaSession.setMetadata(notificationState.mediaSessionMetadata.withCoverArt(currentCover))
            service.updateNotification(updateState.copy(
                coverBitmap = currentCover
            ))
        }
    }

    private fun fetchResource(resource: ImageResource, onSuccess : (Bitmap?) -> Unit) {
        // Cancels the previous load so a slow earlier cover cannot overwrite a newer one, which
        // keeps at most one load in flight.
        downloadImageTask?.dispose()
        downloadImageTask = null
        val glideRequest = when (resource) {
            is ImageResource.Url -> GlideApp.with(application).asBitmap().load(resource.url)
            is ImageResource.Bitmap -> GlideApp.with(application).asBitmap().load(resource.bitmap)
            is ImageResource.AndroidRes -> GlideApp.with(application).asBitmap().load(resource.resId)
            else -> {
                // Other ImageResource kinds are not loaded, and the callback receives null
                // synchronously.
                onSuccess(null)
                return
            }
        }

        downloadImageTask = glideRequest.fetch()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess(it) }, { onSuccess(null) })
    }

    /**
     * Wraps Glide's blocking submit().get() in a Single, which is why the caller subscribes on
     * Schedulers.io(). tryOnError does not report the error if the Single is already disposed.
     */
    private fun <T : Any> GlideRequest<T>.fetch(): Single<T> =
        Single.create { emitter ->
            try {
                emitter.onSuccess(submit().get())
            } catch (exception: Exception) {
                emitter.tryOnError(exception)
            }
        }

    /**
     * Resets the session to STATE_NONE with an unknown position and empty metadata.
     */
    private fun MediaSessionCompat.clearSessionState() {
        val playbackState = PlaybackStateCompat.Builder()
        val metadata = MediaMetadataCompat.Builder()
        playbackState.setState(PlaybackStateCompat.STATE_NONE, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0f)
        setPlaybackState(playbackState.build())
        setMetadata(metadata.build())
    }

    /**
     * Copies the metadata and adds the bitmap as album art. A null bitmap leaves the copy
     * unchanged.
     */
    private fun MediaMetadataCompat.withCoverArt(coverArt: Bitmap?): MediaMetadataCompat {
        val metadata = MediaMetadataCompat.Builder(this)
        coverArt?.let {
            metadata.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, it)
        }
        return metadata.build()
    }
}
