/*
 * Groups the service action names shared by EdgeService and the code that starts it.
 */
package com.example.lightningedge.utils

object Constants {
    object Service {
        /**
         * Intent actions for EdgeService; each is sent by its name.
         */
        enum class Action { START_EDGE_LIGHT, UPDATE_THEME }
    }
}
