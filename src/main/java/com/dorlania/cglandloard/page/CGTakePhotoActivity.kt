/*
 * Hosts a photo pick-or-capture flow built on the TakePhoto library and reports the chosen image
 * path over EventBus. onCreate reads the "flag" and "way" extras, prepares a timestamp-named
 * output file in the temp directory and starts capture, gallery or multi-pick with a square crop.
 * Results are routed back through onActivityResult into the TakePhoto instance, which calls
 * takeSuccess, takeFail or takeCancel, and every one of these that ends the flow finishes the
 * activity. Permission checks pass through invoke and onRequestPermissionsResult, which share
 * pendingInvokeParam. On API 26, orientation locking is skipped for translucent windows.
 */
package com.dorlania.cglandloard.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import app.common.StoragePaths
import com.dorlania.cglandloard.bean.BusImageMessage
import com.jph.takephoto.app.TakePhoto
import com.jph.takephoto.app.TakePhotoImpl
import com.jph.takephoto.model.CropOptions
import com.jph.takephoto.model.InvokeParam
import com.jph.takephoto.model.TContextWrap
import com.jph.takephoto.model.TResult
import com.jph.takephoto.permission.InvokeListener
import com.jph.takephoto.permission.PermissionManager
import com.jph.takephoto.permission.TakePhotoInvocationHandler
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileNotFoundException

class CGTakePhotoActivity: AppCompatActivity(),TakePhoto.TakeResultListener,InvokeListener{

    /**
     * Created lazily by getTakePhoto; other code dereferences it with !!, so getTakePhoto must run
     * first.
     */
    private var takePhoto:TakePhoto? = null
    /**
     * Holds the call that was waiting on a permission grant, so onRequestPermissionsResult can
     * resume it.
     */
    private var pendingInvokeParam: InvokeParam? = null
    /**
     * 1 and 2 start the same single-image pick and differ only in what takeSuccess posts; 3 is
     * multi-pick. It defaults to 2 when no "flag" extra is given.
     */
    private var takeMode: Int = 0
    /**
     * Set only in onCreate; takeSuccess reads it with !!.
     */
    private var outputFile: File? = null
    private var fileName = ""

    /**
     * Inserts the image into MediaStore, then asks the media scanner to index the path so
     * galleries can see it.
     */
    fun addToMediaStore(context: Context, file: File, title: String) {
        try {
            MediaStore.Images.Media.insertImage(context.contentResolver, file.absolutePath, title, null)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        if (Build.VERSION.SDK_INT >= 19) {
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
        } else {
            // For a directory, the whole external storage root is rescanned rather than just the
            // file.
            if (file.isDirectory) {
                val intent = Intent(Intent.ACTION_MEDIA_MOUNTED)
                intent.setClassName("com.android.providers.media", "com.android.providers.media.MediaScannerReceiver")
                intent.data = Uri.fromFile(Environment.getExternalStorageDirectory())
                context.sendBroadcast(intent)
            } else {
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = Uri.fromFile(file)
                context.sendBroadcast(intent)
            }
        }
    }

    /**
     * 在android 8.0上 透明主题的Activity不能固定方向
     */
    fun unspecifyOrientation(): Boolean {
        // Reflection overwrites the private mActivityInfo orientation with UNSPECIFIED; false
        // means the field could not be reached.
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val activityInfo = field.get(this) as ActivityInfo
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }

    fun isWindowTranslucent(): Boolean {
        try {
            //找到R.styleable.Window
            val styleableRes = Class.forName("com.android.internal.R\$styleable")
            val windowStyle = styleableRes.getField("Window").get(null) as IntArray
            val ta = obtainStyledAttributes(windowStyle)
            //获取isTranslucentOrFloating方法
            val styleIsTranslucentOrFloating = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
            styleIsTranslucentOrFloating.isAccessible = true
            //调用ActivityInfo.isTranslucentOrFloating，判断是否透明
            val isTranslucentOrFloating = styleIsTranslucentOrFloating.invoke(null, ta) as Boolean
            // Recycled only on the success path; an exception after obtainStyledAttributes skips
            // this.
            ta.recycle()
            styleIsTranslucentOrFloating.isAccessible = false
            return isTranslucentOrFloating
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun getTakePhoto(): TakePhoto? {
        if (takePhoto == null) {
            // The invocation handler is given this activity as its InvokeListener, so TakePhoto
            // calls are routed through invoke for permission checks.
            takePhoto = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        return takePhoto
    }

    override fun invoke(invokeParam: InvokeParam): PermissionManager.TPermissionType {
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.method)
        // WAIT means a runtime permission request is in progress, so the call is stored for later.
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.pendingInvokeParam = invokeParam
        }
        return type
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // TakePhoto must see the result to produce its takeSuccess, takeFail or takeCancel
        // callback.
        getTakePhoto()!!.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the orientation is cleared before the framework applies
        // it.
        if (Build.VERSION.SDK_INT == 26 && isWindowTranslucent()) {
            unspecifyOrientation()
        }
        // Must precede the takePhoto!! calls below.
        getTakePhoto()!!.onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)

        val flag = intent.getStringExtra("flag")
        if (flag != null) {
            // A non-numeric "flag" makes Integer.valueOf throw.
            this.takeMode = Integer.valueOf(flag)
        } else {
            this.takeMode = 2
        }
        // The current milliseconds plus ".jpg" form the name, which is also used as the MediaStore
        // title in takeSuccess.
        fileName = System.currentTimeMillis().toString() + ".jpg"
        this.outputFile = File(StoragePaths.tempDir,fileName)
        val file = outputFile!!.parentFile
        if (!file!!.exists()) {
            file.mkdirs()
        }
        val imageUri = Uri.fromFile(outputFile)

        val screenX = resources.displayMetrics.widthPixels
        val screenY = resources.displayMetrics.heightPixels
        // For example, a 1080×1920 screen gives a 1080×1080 crop output.
        val minScreenMetrics = Math.min(screenX, screenY)

        val options = CropOptions.Builder().setOutputX(minScreenMetrics).setOutputY(minScreenMetrics).setWithOwnCrop(false).create()

        if (takeMode == 1) {
            // 1024 marks a missing "way"; 0 means capture, 1 means gallery, and any other value
            // launches nothing and leaves the activity open.
            val mode = intent.getIntExtra("way", 1024)
            if (mode != 1024) {
                if (mode == 0) {
                    takePhoto!!.onPickFromCaptureWithCrop(imageUri, options)//拍照剪裁
                } else if (mode == 1) {
                    takePhoto!!.onPickFromGalleryWithCrop(imageUri, options)//选择图片剪裁
                }
            }
        } else if (takeMode == 2) {
            val mode = intent.getIntExtra("way", 1024)
            if (mode != 1024) {
                if (mode == 0) {
                    takePhoto!!.onPickFromCaptureWithCrop(imageUri, options)//拍照剪裁
                } else if (mode == 1) {
                    takePhoto!!.onPickFromGalleryWithCrop(imageUri, options)//选择图片剪裁
                }
            }
        } else if (takeMode == 3) {
            // Allows up to 9 images; takeSuccess has branches only for modes 1 and 2.
            takePhoto!!.onPickMultipleWithCrop(9, options)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Resumes or rejects the stored pending call according to the grant results.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), pendingInvokeParam, this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves TakePhoto's state, which onCreate passes back to it when the activity is
        // recreated.
        getTakePhoto()!!.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT == 26 && isWindowTranslucent()) {
            // Drops orientation requests on API 26 translucent windows, as the note on
            // unspecifyOrientation describes.
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    override fun takeCancel() {
        // Finishes without posting, so listeners receive no message.
        finish()
    }

    override fun takeFail(result: TResult, msg: String) {
        finish()
    }

    override fun takeSuccess(result: TResult) {
        // A null image or empty path returns without finishing, leaving the activity open.
        if (result.image == null) return
        val path = result.image.originalPath
        if (path.length <= 0) return
        // Registers outputFile from onCreate, not the returned path.
        addToMediaStore(this, outputFile!!, fileName)
        val file = result.image.originalPath
        if (takeMode == 2) {
            val message = BusImageMessage()
            message.setMessage(true)
            message.setPath(file)
            // Only mode 2 sets the user icon value, 5.
            message.setUserIcon(5)
            EventBus.getDefault().post(message)
            finish()
        } else if (takeMode == 1) {
            // A "front" of "true" posts message=true and any other string posts false; with no
            // "front" extra, nothing is posted and the activity stays open.
            val front = intent.getStringExtra("front")
            if (front != null) {
                if (front.equals("true")) {
                    val message = BusImageMessage()
                    message.setMessage(true)
                    message.setPath(file)
                    EventBus.getDefault().post(message)
                    finish()
                } else {
                    val message = BusImageMessage()
                    message.setMessage(false)
                    message.setPath(file)
                    EventBus.getDefault().post(message)
                    finish()
                }
            }
        }
    }

}
