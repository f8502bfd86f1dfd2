/*
 * A single flag reached through instance; the private constructor stops other copies, so every
 * reader sees the same value.
 */
package core

/**
 * The flashlight button's shared on/off state; FlashController clears it when the light stops.
 */
class ButtonBinding private constructor() {
    private var active = false

    fun isActive(): Boolean = active

    fun setActive(active: Boolean) {
        this.active = active
    }

    companion object {
        val instance = ButtonBinding()
    }
}
