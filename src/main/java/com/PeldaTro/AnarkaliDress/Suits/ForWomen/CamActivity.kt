package com.PeldaTro.AnarkaliDress.Suits.ForWomen

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.graphics.drawable.ColorDrawable
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.HandlerThread
import android.provider.Settings
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.Window
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.databases.prefs.SharedPref
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.rests.RestAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import kotlin.math.abs

/**
 * The camera preview with the chosen suit (image3) over it. A swipe on the suit steps through
 * suit01 to suit40 (CamSwipeListener); the suit button opens the suit list to replace it; the
 * capture button takes the picture, shows it in image2 and, after the capturing dialog
 * (CamCountDownTimer), opens SuitEraseActivity with the shot and the suit drawn together.
 */
class CamActivity : AppCompatActivity() {

    // The suit number image3 shows, 1 to 40, as CamSwipeListener steps it.
    var suitNumber: Int? = 1
    var actname: String? = null
    var mInterstitialAd: InterstitialAd? = null
    var mBackgroundHandler: Handler? = null
    private var mBackgroundThread: HandlerThread? = null
    private lateinit var textureView: TextureView
    @Volatile
    private var cameraDevice: CameraDevice? = null
    private var sensorOrientation: Int? = null
    private var jpegSize: Size? = null
    private var imageReader: ImageReader? = null
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cam)
        actname = "Anarkali Suit Camera"
        initInterstitialAd()

        textureView = findViewById(R.id.camera)
        textureView.surfaceTextureListener = textureListener
        image2 = findViewById(R.id.image2)
        image3 = findViewById(R.id.image3)

        suitNumber = intent.getIntExtra(EXTRA_SUIT, 1)
        if (Const.Suit_view != null) {
            Image3BitmapSetter(Const.Suit_view!!)
        } else {
            image3!!.setImageResource(R.drawable.suit01)
        }
        image3!!.setOnTouchListener(CamSwipeListener(this))

        findViewById<View>(R.id.suits).setOnClickListener {
            // The suit list hands its pick to image3 and closes (Const.suitval 1).
            Const.suitval = 1
            startActivity(Intent(this, offSuitActivity::class.java))
        }
        findViewById<View>(R.id.take_picture).setOnClickListener { takePicture() }

        // Once the user answers, onResume runs again and opens the camera if it was granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the suit list without a pick: the list is no longer waiting to replace image3.
        Const.suitval = 0
        startBackgroundThread()
        // The preview comes back: the last shot no longer covers it.
        image2!!.visibility = View.GONE
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        }
    }

    override fun onPause() {
        closeCamera()
        stopBackgroundThread()
        super.onPause()
    }

    private val textureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            createCameraPreview()
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    }

    private val stateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            cameraDevice = camera
            createCameraPreview()
        }

        override fun onDisconnected(camera: CameraDevice) {
            camera.close()
            cameraDevice = null
        }

        override fun onError(camera: CameraDevice, error: Int) {
            camera.close()
            cameraDevice = null
        }
    }

    private fun startBackgroundThread() {
        mBackgroundThread = HandlerThread("Camera Background").also { it.start() }
        mBackgroundHandler = Handler(mBackgroundThread!!.looper)
    }

    private fun stopBackgroundThread() {
        mBackgroundThread?.quitSafely()
        mBackgroundThread = null
        mBackgroundHandler = null
    }

    /**
     * Opens the first camera the device lists; a device without one shows the suit alone.
     */
    private fun openCamera() {
        val manager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            val ids = manager.cameraIdList
            if (ids.isEmpty()) return
            val characteristics = manager.getCameraCharacteristics(ids[0])
            sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)
            // A JPEG reader must have one of the camera's JPEG sizes; the one nearest the screen's
            // pixel count is taken.
            val screen = resources.displayMetrics.widthPixels.toLong() * resources.displayMetrics.heightPixels
            jpegSize = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                ?.getOutputSizes(ImageFormat.JPEG)
                ?.minByOrNull { abs(it.width.toLong() * it.height - screen) }
            manager.openCamera(ids[0], stateCallback, mBackgroundHandler)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    private fun closeCamera() {
        cameraDevice?.close()
        cameraDevice = null
        imageReader?.close()
        imageReader = null
    }

    /**
     * Starts the repeating preview once both the camera and the TextureView's surface are ready.
     */
    private fun createCameraPreview() {
        val device = cameraDevice ?: return
        val texture = textureView.surfaceTexture ?: return
        try {
            texture.setDefaultBufferSize(textureView.width, textureView.height)
            val surface = Surface(texture)
            val previewBuilder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            previewBuilder.addTarget(surface)
            device.createCaptureSession(listOf(surface), object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    try {
                        session.setRepeatingRequest(previewBuilder.build(), null, mBackgroundHandler)
                    } catch (e: CameraAccessException) {
                        e.printStackTrace()
                    }
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {}
            }, mBackgroundHandler)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * image2 takes the preview frame at once; the still capture replaces it when the camera
     * delivers the JPEG. Then the capturing dialog runs.
     */
    private fun takePicture() {
        val device = cameraDevice
        if (device != null) {
            try {
                val size = jpegSize ?: Size(640, 480)
                val reader = ImageReader.newInstance(size.width, size.height, ImageFormat.JPEG, 1)
                imageReader = reader
                reader.setOnImageAvailableListener({ r ->
                    val image = r.acquireLatestImage()
                    val buffer = image.planes[0].buffer
                    val bytes = ByteArray(buffer.remaining())
                    buffer.get(bytes)
                    image.close()
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    if (bitmap != null) {
                        runOnUiThread { Image2BitmapSetter(bitmap) }
                    }
                }, mBackgroundHandler)
                val captureBuilder = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
                captureBuilder.addTarget(reader.surface)
                sensorOrientation?.let { captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, it) }
                val captureListener = object : CameraCaptureSession.CaptureCallback() {}
                device.createCaptureSession(
                    listOf(reader.surface),
                    CaptureSessionStateCallback(captureBuilder, captureListener, this),
                    mBackgroundHandler
                )
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        }
        textureView.bitmap?.let { Image2BitmapSetter(it) }
        image2!!.visibility = View.VISIBLE

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.camcapturing)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        // A second tap cancels the earlier timer, so SuitEraseActivity opens once.
        countDownTimer?.cancel()
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        countDownTimer = CamCountDownTimer(this, androidId, dialog, timerMilliseconds).start()
        dialog.show()
    }

    fun initInterstitialAd() {
        InterstitialAd.load(this, resources.getString(R.string.inter_id1), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    mInterstitialAd = null
                }
            })
    }

    fun updateViewsearch(activity: FragmentActivity, cat_name: String, deviceid: String) {
        RestAdapter.createAPI(SharedPref(activity).baseUrl).updateSearch(cat_name, deviceid)
            .enqueue(WallpaperCallback())
    }

    companion object {
        const val EXTRA_SUIT = "suit"
        private const val REQUEST_CAMERA = 200
        // How long the capturing dialog shows before SuitEraseActivity opens.
        private const val timerMilliseconds: Long = 1500

        @JvmField
        var image2: ImageView? = null

        @JvmField
        var image3: ImageView? = null

        /**
         * The camera view as the user sees it, the shot (image2) with the suit (image3) over it,
         * drawn into one bitmap.
         */
        @JvmStatic
        fun shotWithSuit(): Bitmap {
            val frame = image3!!.parent as View
            val bitmap = Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888)
            frame.draw(Canvas(bitmap))
            return bitmap
        }
    }
}
