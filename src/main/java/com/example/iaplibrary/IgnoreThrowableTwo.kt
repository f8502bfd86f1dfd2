package com.example.iaplibrary

// Cancellation handler for resuming the acknowledge continuation; ignores the cause.
internal val IgnoreThrowableTwo =  { _: Throwable -> }
