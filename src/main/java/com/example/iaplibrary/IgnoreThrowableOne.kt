package com.example.iaplibrary

// No-op handler that ignores the given Throwable.
internal val IgnoreThrowableOne = { _: Throwable -> }
