/*
 * Uploads a file as an RxJava Completable. The uploader's callbacks push Uploading progress and
 * then Verifying states into imp.observeState. The enqueued request finishes the emitter.
 * Disposing the subscription cancels the call, and a cancelled call emits nothing further.
 */
package io.zalvaro.blaze.update

import io.zalvaro.tellmemore.DvltLog
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import java.io.File
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ImageUploadOnSubscribe(
  private val imp: ChineseUpdateManagerImp,
  private val file: File,
  private val postUrl: String,
) : CompletableOnSubscribe {

  override fun subscribe(emitter: CompletableEmitter) {
    // Shared by every progress callback of this subscription, so duplicates are dropped: 10 is
    // sent once, a repeated 10 and a 12 are both skipped.
    var percent = 0

    var uploader =
      ChineseUpdateManagerImp.Uploader(
        file,
        { progress: Int ->
          // Only report progress in steps of 5 percent, and never the same value twice
          if (progress % 5 != 0 || percent == progress) {
            return@Uploader
          }

          percent = progress
          imp.observeState.onNext(ChineseUpdateManager.State.Uploading(imp.product, percent))
        },
        { successful: Boolean ->
          if (successful) {
            DvltLog.d(ChineseUpdateManagerImp.TAG, "Image ${imp.toVersion} successfully uploaded")
            imp.observeState.onNext(ChineseUpdateManager.State.Verifying(imp.product))
          } else {
            // tryOnError returns false instead of throwing when the emitter has already terminated
            // or been disposed, because the server callbacks may also report an error.
            emitter.tryOnError(Exception("Failed to upload image"))
          }
        },
      )

    val request = imp.service.uploadImage(uploader, postUrl)
    // Cancelling here makes the Retrofit callbacks below see isCanceled, so they stay silent.
    emitter.setCancellable { request.cancel() }
    request.enqueue(
      object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
          if (response.isSuccessful) {
            emitter.onComplete()
          } else if (!call.isCanceled) {
            emitter.tryOnError(Exception("Server rejected image"))
          }
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
          if (call.isCanceled) {
            DvltLog.d(ChineseUpdateManagerImp.TAG, "Upload request cancelled")
          } else {
            emitter.tryOnError(Exception("Failed to POST image"))
          }
        }
      }
    )
  }
}
