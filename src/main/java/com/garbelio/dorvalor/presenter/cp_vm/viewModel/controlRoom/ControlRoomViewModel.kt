/*
 * Holds the state of a control room screen: the selected room, the selected device category, a
 * status level and the on/off state of each device. Each is a private MutableStateFlow exposed as
 * a read-only StateFlow. Fixed catalogues build device lists for every room. Choosing a category
 * through selectedControl makes a collector in init publish the matching list. sendControlData
 * turns the current room and category plus a number and payload into a message for sendMQTTData.
 * FEEDBACK frames from mainUseCase.allData that match the current selection are recorded in
 * onOffItem until onDestroy cancels the scope.
 */
package com.garbelio.dorvalor.presenter.cp_vm.viewModel.controlRoom

import com.garbelio.dorvalor._utils.AppLogger
import com.garbelio.dorvalor.customClass.composer.dispatcherIO
import com.garbelio.dorvalor.customClass.features.DataVerifier
import com.garbelio.dorvalor.customClass.features.HexConverter
import com.garbelio.dorvalor.customClass.file.FileResource
import com.garbelio.dorvalor.data.useCase.SendMQTTData
import com.garbelio.dorvalor.domain._utils.FOMEnum
import com.garbelio.dorvalor.domain._utils.MainData
import com.garbelio.dorvalor.domain.useCase.mainTop.MainUseCase
import com.garbelio.dorvalor.presenter.cp_vm.viewModel.ScopedViewModel
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.ControlClickData2
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.ControlData
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.ControlTypeEnum
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.LSCIDataList
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.LightEnum
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.OnOffDataKey
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.OnOffEnum
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.RoomData
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.RoomEnum
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.SplitTemp
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.StatusLowData
import com.garbelio.dorvalor.presenter.ui.controlRoom._utils.StatusLowEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ControlRoomViewModel : KoinComponent, ScopedViewModel {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others. Every launch in
     * this class passes an IO dispatcher, so the Main default is not used for the work.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Koin's inject resolves lazily on first access. mainUseCase is read by allData during
     * construction, so it resolves right away, while the other two resolve on first use.
     */
    private val sendMQTTData: SendMQTTData by inject()
    private val fileResource: FileResource by inject()
    private val mainUseCase: MainUseCase by inject()

    /**
     * This is the same shared flow the use case exposes. The init collector keeps only FEEDBACK
     * frames from it.
     */
    val allData: SharedFlow<MainData> = mainUseCase.allData

    /**
     * The order of this list sets the order of every flatMapped device list below, room by room.
     */
    val defaultRoom = listOf(
        RoomData("Living room", RoomEnum.LIVING_ROOM, "room_pic/livingroom.jpg"),
        RoomData("Dining room", RoomEnum.DINING_ROOM, "room_pic/diningroom.jpg"),
        RoomData("Bedroom1", RoomEnum.BED_ROOM_1, "room_pic/bedroom1.jpg"),
        RoomData("Bedroom2", RoomEnum.BED_ROOM_2, "room_pic/bedroom2.jpg"),
        RoomData("Bedroom3", RoomEnum.BED_ROOM_3, "room_pic/bedroom3.jpg"),
        RoomData("TV Room", RoomEnum.TV_ROOM, "room_pic/tvroom.jpg"),
        RoomData("Kitchen", RoomEnum.KITCHEN, "room_pic/kitchen.jpg"),
        RoomData("Balcony1", RoomEnum.BALCONY_1, "room_pic/balcony1.jpg"),
        RoomData("Bath Room1", RoomEnum.BATH_ROOM_1, "room_pic/bathroom1.jpg"),
        RoomData("Toilet1", RoomEnum.TOILET_1, "room_pic/toilet1.jpg")
    )

    val defaultControl = listOf(
        ControlClickData2(ControlTypeEnum.CONTROL, "Control"),
        ControlClickData2(ControlTypeEnum.LIGHT, "Light"),
        ControlClickData2(ControlTypeEnum.SOCKET, "Socket"),
        ControlClickData2(ControlTypeEnum.CURTAIN, "Curtain"),
        ControlClickData2(ControlTypeEnum.THERMOSTAT, "Thermostat"),
        ControlClickData2(ControlTypeEnum.IRRIGATION, "Irrigation"),
        ControlClickData2(ControlTypeEnum.SPLIT, "Split"),
    )

    /**
     * Builds 12 lights per room, 120 entries in all. For example, the entry at index 9 is named
     * "Light 10" and carries HexConverter.intToHex(10) as its index.
     */
    val defaultLight = defaultRoom.flatMap { data ->
        List(12) { index ->
            LSCIDataList(
                data.type,
                name = "Light ${index + 1}",
                index = HexConverter.intToHex(index + 1),
                light = LightEnum.NORMAL,
                control = ControlTypeEnum.LIGHT
            )
        }
    }

    /**
     * Builds 3 sockets per room, 30 entries. The lists below use the same shape, and every entry
     * carries LightEnum.NORMAL whatever its control type.
     */
    val defaultSocket = defaultRoom.flatMap { data ->
        List(3) { index ->
            LSCIDataList(
                data.type,
                name = "Socket ${index + 1}",
                index = HexConverter.intToHex(index + 1),
                light = LightEnum.NORMAL,
                control = ControlTypeEnum.SOCKET
            )
        }
    }

    val defaultCurtain = defaultRoom.flatMap { data ->
        List(3) { index ->
            LSCIDataList(
                data.type,
                name = "Curtain ${index + 1}",
                index = HexConverter.intToHex(index + 1),
                light = LightEnum.NORMAL,
                control = ControlTypeEnum.CURTAIN
            )
        }
    }

    val defaultIrrigation = defaultRoom.flatMap { data ->
        List(3) { index ->
            LSCIDataList(
                data.type,
                name = "Irrigation ${index + 1}",
                index = HexConverter.intToHex(index + 1),
                light = LightEnum.NORMAL,
                control = ControlTypeEnum.IRRIGATION
            )
        }
    }

    val defaultThermostat = defaultRoom.flatMap { data ->
        List(3) { index ->
            LSCIDataList(
                data.type,
                name = "Thermostat ${index + 1}",
                index = HexConverter.intToHex(index + 1),
                light = LightEnum.NORMAL,
                control = ControlTypeEnum.THERMOSTAT
            )
        }
    }

    val defaultSplit = defaultRoom.flatMap { data ->
        List(3) { index ->
            LSCIDataList(
                data.type,
                name = "Split ${index + 1}",
                index = HexConverter.intToHex(index + 1),
                light = LightEnum.NORMAL,
                control = ControlTypeEnum.SPLIT
            )
        }
    }

    /**
     * Three levels with codes "1" to "3". NONE, the initial statusLow, is not among them.
     */
    val statusLowList = listOf(
        StatusLowData(StatusLowEnum.LOW, "Low", true, "1"),
        StatusLowData(StatusLowEnum.MEDIUM, "Medium", true, "2"),
        StatusLowData(StatusLowEnum.HIGH, "High", true, "3"),
    )

    /**
     * Nine temperatures from 16 to 32 in steps of 2, each paired with a code. For example, "24"
     * pairs with "5".
     */
    val splitTempList = listOf(
        SplitTemp("16", "1"),
        SplitTemp("18", "2"),
        SplitTemp("20", "3"),
        SplitTemp("22", "4"),
        SplitTemp("24", "5"),
        SplitTemp("26", "6"),
        SplitTemp("28", "7"),
        SplitTemp("30", "8"),
        SplitTemp("32", "9"),
    )

    /**
     * Starts empty. The init collector sets it at once, because collecting a StateFlow first
     * delivers its current value (CONTROL, hence empty).
     */
    private val _defaultList = MutableStateFlow<List<LSCIDataList>>(emptyList())
    val defaultList: StateFlow<List<LSCIDataList>> = _defaultList

    /**
     * The initial CONTROL selection is labelled "None"; its default list is empty.
     */
    private val _selectedControl =
        MutableStateFlow(ControlClickData2(ControlTypeEnum.CONTROL, "None"))
    val selectedControl: StateFlow<ControlClickData2> = _selectedControl

    /**
     * Starts with the same values as the first defaultRoom entry.
     */
    private val _selectedRoom = MutableStateFlow(
        RoomData("Living room", RoomEnum.LIVING_ROOM, "room_pic/livingroom.jpg")
    )
    val selectedRoom: StateFlow<RoomData> = _selectedRoom


    private val _statusLow = MutableStateFlow(StatusLowEnum.NONE)
    val statusLow: StateFlow<StatusLowEnum> = _statusLow

    /**
     * Keyed by position, control type and room. It starts empty, so a device has no state until a
     * matching feedback frame or an onOffItem call sets it.
     */
    private val _onOffItem = MutableStateFlow<Map<OnOffDataKey, OnOffEnum>>(mutableMapOf())
    val onOffItem: StateFlow<Map<OnOffDataKey, OnOffEnum>> = _onOffItem


    init {
        AppLogger.d("androidDorvalor", "init: ControlRoomViewModel")


        // Runs for the life of viewModelScope.
        viewModelScope.launch(dispatcherIO) {
            allData.collect { value ->
                if (value.dataType == FOMEnum.FEEDBACK) {
                    // checkOnOffData launches its own coroutine, so the collector moves on without
                    // waiting for each check.
                    checkOnOffData(value.filterMessage)
                }
            }
        }

        // Each change of the selected control republishes the matching default list. CONTROL,
        // CAMERA and MUSIC have no devices, so their list is empty.
        viewModelScope.launch(dispatcherIO) {
            // StateFlow skips values equal to the current one, so selecting the same control again
            // does not republish the list.
            _selectedControl.collect { data ->
                when (data.type) {
                    ControlTypeEnum.CONTROL -> defaultList(emptyList())
                    ControlTypeEnum.LIGHT -> defaultList(defaultLight)
                    ControlTypeEnum.SOCKET -> defaultList(defaultSocket)
                    ControlTypeEnum.CURTAIN -> defaultList(defaultCurtain)
                    ControlTypeEnum.THERMOSTAT -> defaultList(defaultThermostat)
                    ControlTypeEnum.IRRIGATION -> defaultList(defaultIrrigation)
                    ControlTypeEnum.SPLIT -> defaultList(defaultSplit)
                    ControlTypeEnum.CAMERA -> defaultList(emptyList())
                    ControlTypeEnum.MUSIC -> defaultList(emptyList())
                }
            }
        }
    }

    /**
     * Public, so the list can be replaced directly. The next distinct selectedControl value
     * overwrites such a replacement.
     */
    fun defaultList(defaultList: List<LSCIDataList>) {
        _defaultList.value = defaultList
    }

    fun selectedControl(selectedControl: ControlClickData2) {
        _selectedControl.value = selectedControl
    }

    /**
     * A room change leaves defaultList untouched, and that list still holds entries of every room.
     * It does change which feedback frames are accepted and which room sendControlData targets.
     */
    fun selectedRoom(selectedRoom: RoomData) {
        _selectedRoom.value = selectedRoom
    }

    fun statusLow(statusLow: StatusLowEnum) {
        _statusLow.value = statusLow
    }

    /**
     * Type and room are read when the call is made, so the command follows whatever is selected at
     * that moment.
     */
    fun sendControlData(number: Int, data: String) {
        sendData(
            ControlData(
                type = _selectedControl.value.type,
                room = _selectedRoom.value.type,
                number = number,
                data = data
            ).toString()
        )
    }

    /**
     * Returns at once. The publish runs on Dispatchers.IO without the caller waiting for it.
     */
    private fun sendData(data: String) {
        viewModelScope.launch(Dispatchers.IO) {
            sendMQTTData.invoke(massage = data)
        }
    }

    fun getAssetFiles(fileName: String): String {
        // The folder name is passed as empty, so only fileName selects the asset.
        return fileResource.getAssetFiles(folderName = "", fileName = fileName)
    }

    /**
     * Stops both init collectors and any pending sends or checks. A cancelled scope cannot launch
     * again, so the instance is not usable after this.
     */
    override fun onDestroy() {
        AppLogger.d("androidDorvalor", "onDestroy: ControlRoomViewModel")
        viewModelScope.cancel()
    }

    /**
     * Only logs, so the collectors keep running while paused.
     */
    override fun onPause() {
        AppLogger.d("androidDorvalor", "onPause: ControlRoomViewModel")
    }

    override fun onResume() {
        AppLogger.d("androidDorvalor", "onResume: ControlRoomViewModel")
    }

    fun onOffItem(key: OnOffDataKey, enabled: OnOffEnum) {
        // The map is copied and then reassigned rather than mutated in place. StateFlow emits only
        // when the new value differs by equals from the old one. update copies again when another
        // frame's update came in between, so neither device's state is lost.
        _onOffItem.update { oldMap ->
            val currentMap = oldMap.toMutableMap()
            // Overwrites any earlier state for the same device, so the latest frame wins.
            currentMap[key] = enabled
            currentMap
        }
    }

    // Feedback frame: [1] control type, [2] room, [3] hex position, [5] on/off digit
    private fun checkOnOffData(receiveData: String) {
        viewModelScope.launch(dispatcherIO) {
            try {
                // Indexing these characters throws on a frame that is too short. The catch below
                // logs that failure.
                val charList = receiveData.toList()

                // Frames that fail verification are dropped without any state change.
                if (DataVerifier.verifyControl(receiveData)) {

                    // Frames for a control other than the selected one are ignored, so state is
                    // kept only for the category on screen.
                    if (charList[1] == _selectedControl.value.type.value) {


                        // The same filter applies to the room, so only frames for the selected
                        // room are recorded.
                        if (charList[2] == _selectedRoom.value.type.value) {

                            // The position comes from the single hex character at index 3.
                            val position = HexConverter.hexToPosition(charList[3].toString())
                            val controlType = ControlTypeEnum.fromValue(charList[1])
                            val roomEnum = RoomEnum.fromValue(charList[2])

                            // The key combines position, control type and room, so the same
                            // position in different rooms or categories stays separate.
                            val key = OnOffDataKey(position, controlType, roomEnum)

                            // A '1' at index 5 gives ON, and any other digit gives OFF. For
                            // example, '0' gives OFF. A non-digit makes digitToInt throw, which
                            // the catch below logs.
                            onOffItem(
                                key = key,
                                enabled = if (charList[5].digitToInt() == 1) OnOffEnum.ON else OnOffEnum.OFF

                            )
                        }
                    }
                }

            } catch (e: Exception) {
                // Catching here keeps a bad frame from failing this coroutine. The allData
                // collector keeps running either way.
                AppLogger.e("androidDorvalor", "checkOnOffData: ", e)
            }
        }
    }
}
