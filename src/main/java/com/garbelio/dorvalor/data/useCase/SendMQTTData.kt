/*
 * Use case that forwards a topic and text to MqttRepository.insertData, sending the topic as its
 * constant name.
 */
package com.garbelio.dorvalor.data.useCase

import com.garbelio.dorvalor.data.repository.MqttRepository
import com.garbelio.dorvalor.data.services._utils.receiveData.TopicEnum

class SendMQTTData(private val mqttRepository: MqttRepository) {
    /**
     * Since massage follows a defaulted parameter, skipping topic requires passing massage by
     * name.
     */
    suspend operator fun invoke(topic: TopicEnum = TopicEnum.COMMON_MASSAGE,massage: String){
        mqttRepository.insertData(topic= topic.name, massage= massage)
    }
}
