/*
 * Each flag is a getter that reads AppConfig2 again on every access; JvmStatic makes them callable
 * from Java as static methods of AppConfig.
 */
package config

import app.cinema.atv.AppConfig2

/**
 * Build flags under the names SubscribeActivity uses; the values are AppConfig2's.
 */
object AppConfig {
    @JvmStatic
    val sCinemaBuild: Boolean get() = AppConfig2.isEnjoyCinema
    @JvmStatic
    val sKidsBuild: Boolean get() = AppConfig2.isEnjoyKids
    // The builds without a public website (as on the contact screen).
    @JvmStatic
    val sNoWebsiteBuild: Boolean get() = AppConfig2.isTigerCinema
}
