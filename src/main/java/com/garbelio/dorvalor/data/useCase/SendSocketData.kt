/*
 * Use case that hands the topic's constant name, the text and a SocketEnum value to
 * SocketRepository.insertData.
 */
package com.garbelio.dorvalor.data.useCase

import com.garbelio.dorvalor.data.repository.SocketRepository
import com.garbelio.dorvalor.data.services._utils.receiveData.TopicEnum
import com.garbelio.dorvalor.data.services._utils.sendData.SocketEnum

class SendSocketData(private val socketRepository: SocketRepository) {
    /**
     * Omitting topic, which then defaults to COMMON_MASSAGE, requires massage and type to be
     * passed by name.
     */
    suspend operator fun invoke(topic: TopicEnum = TopicEnum.COMMON_MASSAGE,massage: String,type: SocketEnum){
        socketRepository.insertData(topic= topic.name, massage= massage, type= type)
    }
}
