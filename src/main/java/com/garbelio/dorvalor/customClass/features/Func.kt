package com.garbelio.dorvalor.customClass.features

import kotlin.random.Random

object Func {
    /**
     * A uniform Int over the whole range, negatives included.
     */
    fun randomInt(): Int = Random.nextInt()
}
