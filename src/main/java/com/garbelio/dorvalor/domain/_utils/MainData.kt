/*
 * Immutable record that pairs a filtered and an unfiltered message with its receive type, FOMEnum
 * kind and topic.
 */
package com.garbelio.dorvalor.domain._utils

import com.garbelio.dorvalor.customClass.features.Func
import com.garbelio.dorvalor.data.services._utils.receiveData.ReceiveEnum
import com.garbelio.dorvalor.data.services._utils.receiveData.TopicEnum

data class MainData(
    val filterMessage: String,
    val noneFilterMessage: String,
    val typeReceive: ReceiveEnum,
    val dataType: FOMEnum,
    val topic: TopicEnum,

    val randomS: Int = Func.randomInt()
)
