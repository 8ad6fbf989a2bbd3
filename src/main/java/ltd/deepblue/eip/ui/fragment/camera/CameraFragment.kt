package ltd.deepblue.eip.ui.fragment.camera

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraUtils
import com.otaliastudios.cameraview.Flash
import java.io.File
import ltd.deepblue.eip.databinding.FragmentCameraBinding

/**
 * The camera preview of the photo screen. A taken picture is saved to a file by
 * PictureTakenListener and handed to the host activity, which also hears of flash changes.
 */
class CameraFragment : Fragment() {

    lateinit var interaction: CameraFragmentInteraction
    private lateinit var binding: FragmentCameraBinding
    private var flashOn = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interaction = context as CameraFragmentInteraction
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCameraBinding.inflateViewIntoGroup(inflater, container, false)
        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(jpeg: ByteArray) {
                CameraUtils.decodeBitmap(jpeg, PictureTakenListener(this@CameraFragment))
            }
        })
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.cameraView.start()
    }

    override fun onPause() {
        binding.cameraView.stop()
        super.onPause()
    }

    override fun onDestroyView() {
        binding.cameraView.destroy()
        super.onDestroyView()
    }

    fun takePicture() {
        binding.cameraView.capturePicture()
    }

    /** Switches the torch on or off; the host shows the flash button's state. */
    fun toggleFlash(flashButton: View) {
        flashOn = !flashOn
        binding.cameraView.flash = if (flashOn) Flash.TORCH else Flash.OFF
        if (flashOn) interaction.flashTorch() else interaction.flashOFF()
    }

    companion object {
        interface CameraFragmentInteraction {
            fun onPictureTaken(file: File)
            fun flashOFF()
            fun flashTorch()
            fun cameraLightHigh()
            fun cameraLightLow()
            fun switchMultiple()
            fun switchSingle()
        }
    }
}
