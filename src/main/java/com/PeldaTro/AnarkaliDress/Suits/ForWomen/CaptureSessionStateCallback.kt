/*
 * Once a camera capture session is configured, submits one capture built from the given builder
 * and sends the results to captureListener on the activity's background handler.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest

class CaptureSessionStateCallback(
    private val captureBuilder: CaptureRequest.Builder,
    private val captureListener: CameraCaptureSession.CaptureCallback,
    private val activity: CamActivity
) : CameraCaptureSession.StateCallback() {

    override fun onConfigured(session: CameraCaptureSession) {
        try {
            session.capture(captureBuilder.build(), captureListener, activity.mBackgroundHandler)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    override fun onConfigureFailed(session: CameraCaptureSession) {}
}
