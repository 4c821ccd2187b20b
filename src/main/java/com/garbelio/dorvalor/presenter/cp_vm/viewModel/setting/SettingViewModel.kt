/*
 * Backs a settings screen by holding the MQTT address, chip ID and connection password as
 * observable state, loading them from the data store when created and writing them back on request
 * before restarting the MQTT connection. It also runs an in-app update: it downloads an APK into
 * internal storage, publishes the progress percentage and hands the finished file to the
 * installer. All background work runs in one scope that lives until onDestroy cancels it. The UI
 * reads the read-only StateFlows and changes values only through the setter functions of the same
 * name.
 */
package com.garbelio.dorvalor.presenter.cp_vm.viewModel.setting

import com.garbelio.dorvalor._utils.AppLogger
import com.garbelio.dorvalor.customClass.composer.dispatcherIO
import com.garbelio.dorvalor.customClass.dataStore.DataStoreKeys
import com.garbelio.dorvalor.customClass.dataStore.DataStoreManager
import com.garbelio.dorvalor.customClass.features.AutoInstall
import com.garbelio.dorvalor.customClass.features.DownloadFile
import com.garbelio.dorvalor.customClass.file.FileResource
import com.garbelio.dorvalor.customClass.myApp.AppVersionInfo
import com.garbelio.dorvalor.customClass.toast.CustomToast
import com.garbelio.dorvalor.customClass.toast._utils.ToastEnum
import com.garbelio.dorvalor.data.services.MqttConnection
import com.garbelio.dorvalor.presenter.cp_vm.viewModel.ScopedViewModel
import com.garbelio.dorvalor.presenter.ui.setting._utils.DownloadEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Dependencies are resolved lazily through Koin, so nothing is looked up until a method first
 * touches it.
 */
class SettingViewModel : KoinComponent, ScopedViewModel {

    private val dataStoreManager by inject<DataStoreManager>()
    private val mqttConnection by inject<MqttConnection>()
    private val downloadFile by inject<DownloadFile>()
    private val fileResource by inject<FileResource>()
    private val autoInstall by inject<AutoInstall>()
    private val appVersionInfo by inject<AppVersionInfo>()
    private val customToast by inject<CustomToast>()


    /**
     * SupervisorJob keeps one failed child, such as a failed download, from cancelling the other
     * coroutines. Main is only the default here, because every launch below switches to
     * dispatcherIO.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.Main + SupervisorJob())


    //************** Start of Internal Variables ****************//

    private val _password = MutableStateFlow("")
    val password: StateFlow<String> get() = _password

    fun password(password: String) {
        _password.value = password
    }


    private val _ip = MutableStateFlow("")
    val ip: StateFlow<String> get() = _ip

    fun ip(ip: String) {
        _ip.value = ip
    }

    private val _chipID = MutableStateFlow("")
    val chipID: StateFlow<String> get() = _chipID

    fun chipID(chipID: String) {
        _chipID.value = chipID
    }


    private val _currentPercent = MutableStateFlow(0F)
    val currentPercent: StateFlow<Float> get() = _currentPercent

    fun currentPercent(currentPercent: Float) {
        _currentPercent.value = currentPercent
    }

    /**
     * Starts at CANCEL, and both download callbacks set it back to CANCEL when a download ends.
     */
    private val _startDownloading = MutableStateFlow(DownloadEnum.CANCEL)
    val startDownloading: StateFlow<DownloadEnum> get() = _startDownloading

    fun startDownloading(startDownloading: DownloadEnum) {
        _startDownloading.value = startDownloading
    }

    //************** End of Internal Variables ****************//

    init {
        AppLogger.d("androidDorvalor", "init: SettingViewModel")
        // Runs on construction, so the three fields start as empty strings and fill in
        // asynchronously once the reads finish.
        getData()
    }


    //************** Start of on Ui Interaction Variables ****************//

    fun getData() {
        viewModelScope.launch(dispatcherIO) {
            // Each value is pushed into its StateFlow as soon as it is read, one key after
            // another.
            ip(dataStoreManager.getString(DataStoreKeys.ipMQTT))
            chipID(dataStoreManager.getString(DataStoreKeys.chipIDMQTT))
            password(dataStoreManager.getString(DataStoreKeys.connectionPassword))
        }

    }

    fun setData() {
        // Writes all three current values in order and only then calls onStartCommand, so the
        // restart comes after the new values are stored.
        viewModelScope.launch(dispatcherIO) {
            dataStoreManager.setString(DataStoreKeys.ipMQTT.key, _ip.value)
            dataStoreManager.setString(DataStoreKeys.chipIDMQTT.key, _chipID.value)
            dataStoreManager.setString(DataStoreKeys.connectionPassword.key, _password.value)
            mqttConnection.onStartCommand()
        }
        // This runs outside the coroutine, so the message appears straight away, before the writes
        // above have completed.
        customToast.showMessage("Change Successfully", ToastEnum.NONE)

    }

    /**
     * Returns the version name first and the numeric version code second.
     */
    fun getVersion(): Pair<String, Long> {
        return Pair(appVersionInfo.getVersionName(), appVersionInfo.getVersionCode())
    }

    /**
     * Holds the latest download coroutine so cancelDownload can stop it, and stays null until the
     * first startDownload.
     */
    private var downloadJob: Job? = null
    fun cancelDownload() {
        downloadJob?.cancel()
        // Resetting to 0 returns the progress display to its start whether or not a job was
        // running.
        currentPercent(0f)
    }

    fun startDownload() {
        downloadJob = viewModelScope.launch(dispatcherIO) {
            AppLogger.d("androidDorvalor", "updating")
            // The APK is saved as "dorvalor.apk" under the internal "app" location, and that same
            // file object is later passed to the installer.
            val file = fileResource.getInternalFiles("app", "dorvalor.apk")

            downloadFile.startDownload(
                "https://updates.example/download_app2/smart_home/test2/dorvalor_app.apk",
                file,
                onProgress = { percent ->
                    currentPercent(percent)

                },
                onSuccess = {
                    AppLogger.d("androidDorvalor", "installing")
                    autoInstall.startInstall(file)
                    cancelDownload()
                    startDownloading(DownloadEnum.CANCEL)
                },
                onFailed = { message ->
                    AppLogger.e("androidDorvalor", "Received Download Failed: $message")
                    cancelDownload()
                    startDownloading(DownloadEnum.CANCEL)
                }
            )
        }
    }

    //************** End of on Ui Interaction Variables ****************//

    override fun onDestroy() {
        AppLogger.d("androidDorvalor", "onDestroy: SettingViewModel")
        // The scope is cancelled first, stopping any download or data store work, and then the
        // downloader is closed.
        viewModelScope.cancel()
        downloadFile.close()
    }

    override fun onPause() {
        AppLogger.d("androidDorvalor", "onPause: SettingViewModel")
    }

    override fun onResume() {
        AppLogger.d("androidDorvalor", "onResume: SettingViewModel")
    }
}
