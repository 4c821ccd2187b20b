package com.garbelio.dorvalor.customClass.composer

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

//Android IO 디스패처
val dispatcherIO: CoroutineDispatcher
    get() = Dispatchers.IO
