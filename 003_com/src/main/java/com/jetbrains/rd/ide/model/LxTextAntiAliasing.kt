package com.jetbrains.rd.ide.model

/** How text is antialiased, as the lux protocol carries it. */
enum class LxTextAntiAliasing { Off, Greyscale, Subpixel }
