/*
 * Checks the frame rules for device numbers and gateway feedback. HexConverter turns a device
 * number into one hex digit, and turns a received digit back into a zero-based list position.
 * ControlData renders a whole command frame, and DataVerifier accepts only well-formed feedback
 * bodies.
 */
package com.garbelio.dorvalor

import com.garbelio.dorvalor.customClass.features.DataVerifier
import com.garbelio.dorvalor.customClass.features.HexConverter
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.ControlData
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.ControlTypeEnum
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.RoomEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ControlFrameRulesTest {
    @Test
    fun deviceNumbersTravelAsOneHexDigitAndComeBackAsListPositions() {
        assertEquals("1", HexConverter.intToHex(1))
        assertEquals("C", HexConverter.intToHex(12))
        assertEquals(0, HexConverter.hexToPosition("1"))
        assertEquals(11, HexConverter.hexToPosition("C"))
        // Device 12 becomes the digit C inside the frame, so the expected frame ends in C01 just
        // before the closing #.
        assertEquals("\$CAAC01#", ControlData(ControlTypeEnum.LIGHT, RoomEnum.LIVING_ROOM, 12, "01").toString())
    }

    @Test
    fun onlyWellFormedFeedbackFramesPassTheVerifier() {
        assertTrue(DataVerifier.verifyControl("CAA301"))
        assertTrue(DataVerifier.verifyControl("CBCC00"))
        // Each of these bodies must be rejected: empty, too short, a digit or a wrong letter in a
        // letter slot, or a non-hex position or state. The frame is the assertion message, so a
        // failure names the body that got through.
        for (frame in listOf("", "CAA30", "CA0301", "CAAZ01", "CAA30X", "CQA301", "EAA301")) {
            assertFalse(frame, DataVerifier.verifyControl(frame))
        }
    }
}
