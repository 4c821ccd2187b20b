/*
 * Merges the MQTT repository's incoming messages with the socket repository's three receive flows
 * into one stream. Each frame is classified by its delimiters as feedback or main data, and its
 * start and end markers are stripped. Its topic is cut to the last path segment. The result is
 * republished as MainData on a shared flow that any number of subscribers can collect.
 */
package com.garbelio.dorvalor.domain.useCase.mainTop

import com.garbelio.dorvalor._utils.AppLogger
import com.garbelio.dorvalor.customClass.composer.dispatcherIO
import com.garbelio.dorvalor.data.repository.MqttRepository
import com.garbelio.dorvalor.data.repository.SocketRepository
import com.garbelio.dorvalor.data.services._utils.receiveData.TopicEnum
import com.garbelio.dorvalor.domain._utils.FOMEnum
import com.garbelio.dorvalor.domain._utils.MainData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class MainUseCase(
    private val mqttRepository:MqttRepository,
    private val socketRepository: SocketRepository
) {
    /**
     * Replay 0 means a late subscriber gets no earlier frames. Up to five frames queue ahead of a
     * slow subscriber, and when a sixth arrives the oldest is discarded, so emitting never has to
     * wait.
     */
    private val _allData = MutableSharedFlow<MainData>(
        replay = 0,
        extraBufferCapacity = 5,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val allData: SharedFlow<MainData> = _allData
    init {
        // Collection starts as soon as the object is constructed, so frames arriving before anyone
        // subscribes to allData are not kept.
        CoroutineScope(dispatcherIO).launch {
            merge(
                mqttRepository.receiveData,
                socketRepository.receiveDataI,
                socketRepository.receiveDataG,
                socketRepository.receiveDataE
            ).collect{
                AppLogger.d("androidDorvalor","allDataMainUseCase: $it")
                // "@...#" frames are feedback, "$...#" frames are main data
                if (it.massage.startsWith("@") && it.massage.endsWith("#")){
                    // Only the leading "@" and the trailing "#" are taken off, so "@A#1#" yields
                    // "A#1". Frames matching neither form are dropped.
                    allData(MainData(it.massage.removePrefix("@").removeSuffix("#"),it.massage,it.type,FOMEnum.FEEDBACK,TopicEnum.fromName(it.topic.split("/").last())))
                }else if (it.massage.startsWith("$") && it.massage.endsWith("#")){
                    // Only the topic's last path segment is passed to fromName; for example, a
                    // topic "a/b/c" passes "c".
                    allData(MainData(it.massage.removePrefix("$").removeSuffix("#"),it.massage,it.type,FOMEnum.MAIN, TopicEnum.fromName(it.topic.split("/").last())))
                }
            }
        }
    }
    private fun allData(allData: MainData){
        // Under DROP_OLDEST, tryEmit never fails for lack of room, and a frame emitted while no
        // subscriber is active is simply lost.
        _allData.tryEmit(allData)
    }
}
