/*
 * Downloads every URL in urlList into subfolders of the public Pictures and Downloads directories
 * through the FileDownloader queue, while a progress dialog counts finished tasks. urlList and
 * auctionId must be filled before onCreate reads them, because the dialog maximum is fixed from
 * the list size there. Downloading starts at once if storage permission is held, otherwise from
 * the BaseActivity permission callback. Each completed or failed task records its path in
 * downloadMap and bumps a shared counter. When the counter reaches the dialog maximum, all planned
 * paths go to the media scanner and a delayed summary toast closes the activity.
 */
package sg.talbenia.dealers.ui.downloader

import android.Manifest
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.FirebaseApp
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader

import java.io.File

import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity

open class FileDownloaderActivity : BaseActivity() {

    /**
     * Built in initProgressDialog and null until then.
     */
    private var progressDownloadDialog: MaterialDialog? = null
    /**
     * Keyed by target file path: true for a completed task, false for a failed one; two URLs
     * mapping to the same path share one entry.
     */
    private val downloadMap = hashMapOf<String, Boolean>()
    /**
     * Counts tasks finished either way and is compared against the dialog maximum to detect the
     * last one.
     */
    private var updateCount = 0
    @JvmField protected var auctionId: String? = null
    @JvmField protected var urlList: ArrayList<String> = arrayListOf()
    /**
     * Holds every planned target path, whether or not its download succeeds; the whole list is
     * handed to the media scanner.
     */
    var pathList: ArrayList<String> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseApp.initializeApp(this)
        if (urlList.isEmpty()) finish()
        // The maximum equals the URL count, which is what the completed and error callbacks
        // compare progress against.
        initProgressDialog(urlList.size)
        if (checkForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            downloadImages()
        } else {
            // Without permission, downloading waits until BaseActivity reports the grant through
            // this callback.
            setCallback(object : BaseActivity.RequestPermissionCallback {
                override fun onPermissionGranted()=downloadImages()
                })
            requestPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                BaseActivity.REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE
            )
        }
    }

    private fun initProgressDialog(maxProgress: Int) {
        progressDownloadDialog = MaterialDialog.Builder(this)
            .title(R.string.download_images)
            .content(R.string.loading_wait)
            .cancelable(false)
            .progress(false, maxProgress, true)
            .progressIndeterminateStyle(true)
            .widgetColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .build()
    }


    /**
     * Both buttons finish the activity; the positive one first opens the system details page for
     * the package named in the Uri, in a new task.
     */
    override fun showNoPermissionTip() {
        MaterialDialog.Builder(this)
            .title(R.string.permission_denied_title)
            .content(R.string.permission_denied)
            .cancelable(true)
            .positiveText(R.string.go_to_setting)
            .positiveColorRes(R.color.colorPrimary)
            .onPositive { _, _ ->
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", "sg.talbenia.dealers", null))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }
            .negativeText(R.string.ok)
            .negativeColorRes(R.color.colorPrimary)
            .onNegative { _, _ -> finish() }
            .show()
    }

    /**
     * Builds one target path per URL, enqueues a task for each with the shared listener, then
     * starts the queue.
     */
    fun downloadImages() {
        progressDownloadDialog?.show()
        val pictureDirectory = File(
         Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Carro Wholesale")
        val documentDirectory = File(
         Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Carro Wholesale")
        // Both subfolders are created up front so the downloader can write into either.
        if (!pictureDirectory.exists()) {
            pictureDirectory.mkdirs()
        }
        if (!documentDirectory.exists()) {
            documentDirectory.mkdirs()
        }
        // One listener serves all tasks; only completion and error matter, the progress-type
        // callbacks are ignored.
        val listener = object : FileDownloadListener() {
            override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

            override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

            override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

            override fun completed(task: BaseDownloadTask?) {
                downloadMap[(task as BaseDownloadTask).path] = true
                updateCount++
                runOnUiThread {
                    // The dialog is updated on the main thread through runOnUiThread.
                    progressDownloadDialog?.setProgress(updateCount)
                    // With 3 URLs, the third finished task, success or failure, brings progress to
                    // 3, which equals the maximum and triggers the summary and scan.
                    if (progressDownloadDialog?.currentProgress == progressDownloadDialog?.maxProgress) {
                        triggerLastMessage()
                        galleryAddPic()

                    }
                }
            }

            override fun error(task: BaseDownloadTask?, e: Throwable?) {
                Log.e("task", "this" + task?.getErrorCause() + task?.getStatus())
                // A failure advances progress like a success so the last-task check still fires;
                // storing false keeps it out of the success count.
                downloadMap[(task as BaseDownloadTask).path] = false
                updateCount += 1
                runOnUiThread {
                    progressDownloadDialog?.setProgress(updateCount)
                    if (progressDownloadDialog?.currentProgress == progressDownloadDialog?.maxProgress) {
                        triggerLastMessage()
                        galleryAddPic()
                    }
                }
            }

            override fun warn(task: BaseDownloadTask?) {}
        }

        // A "true" marker in the URL means a PDF document; otherwise the file is saved as an image.
        urlList.forEach {
            // With auctionId "42" and a URL ending in "/doc9" with no marker, the name becomes
            // "Auction 42 doc9.jpg" in the pictures folder.
            var path=""
            Log.e("checking", "data in download" + it)
            val urlSegments = it.split("/")
            var imageStorageDir=""
            if(it.contains("true")) {
                imageStorageDir ="Auction " + auctionId + " " + urlSegments[urlSegments.size - 1] + ".pdf"
                pathList.add(documentDirectory.path + "/" + imageStorageDir)
                path=documentDirectory.path
            }else
            {
                imageStorageDir ="Auction " + auctionId + " " + urlSegments[urlSegments.size - 1] + ".jpg"

                pathList.add(pictureDirectory.path + "/" + imageStorageDir)
                path=pictureDirectory.path
            }
                // The marker text is removed from the URL before downloading, every occurrence of
                // it; a URL with neither marker is used unchanged.
                if(it.contains("true")){
                    FileDownloader.getImpl()
                        .create(it.replace("true",""))
                        .setPath(path + "/" + imageStorageDir)
                        .setCallbackProgressTimes(100)
                        .setListener(listener)
                        .asInQueueTask().enqueue()
                }else if (it.contains("false")) {
                    FileDownloader.getImpl()
                        .create(it.replace("false",""))
                        .setPath(path + "/" + imageStorageDir)
                        .setCallbackProgressTimes(100)
                        .setListener(listener)
                        .asInQueueTask().enqueue()
                }else{
                    FileDownloader.getImpl()
                        .create(it)
                        .setPath("$path/$imageStorageDir")
                        .setCallbackProgressTimes(100)
                        .setListener(listener)
                        .asInQueueTask().enqueue()
                }
        }
        // The second argument true runs this listener's queued tasks one after another rather than
        // in parallel.
        FileDownloader.getImpl().start(listener, true)
    }

    /**
     * Scans every planned path, including those whose download failed; the callback only logs each
     * scanned path.
     */
    private fun galleryAddPic() {
        MediaScannerConnection.scanFile(this, pathList.toTypedArray(), null) { path, _ ->
            LogUtil.e("SCAN COMPLETED: " + path)
        }
    }

    /**
     * Handler() binds to the calling thread's looper, the main one here since it is called inside
     * runOnUiThread. After 500 ms it counts the true entries in downloadMap, dismisses the dialog,
     * shows "count/total" and finishes; for example 2 of 3 successes shows "2/3".
     */
    fun triggerLastMessage() {
        Handler().postDelayed({
            var count = 0
            downloadMap.keys.forEach {
                if (downloadMap[it] == true) {
                    count += 1
                }
            }
            progressDownloadDialog?.dismiss()
            val message = "$count/${urlList.size} ${getString(R.string.image_successfully_downloaded)}"
            Toast.makeText(this@FileDownloaderActivity, message, Toast.LENGTH_LONG).show()
            finish()
        }, 500)
    }
}
