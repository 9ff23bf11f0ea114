/*
 * Holds host, token and key strings as mutable JVM-static properties, each set through
 * CryptoUtils.decode when the object first loads and replaceable at runtime.
 */
package app.cinema.atv

import crypto.CryptoUtils

/**
 * 配置字符串，初始值经 CryptoUtils 解码得到。
 */
object AppConfig {

    @JvmStatic
    var primaryHost: String = CryptoUtils.decode("")
    @JvmStatic
    var secondaryHost: String = CryptoUtils.decode("")
    @JvmStatic
    var imageHost: String = CryptoUtils.decode("")
    @JvmStatic
    var streamHost: String = CryptoUtils.decode("")
    @JvmStatic
    var authToken: String = CryptoUtils.decode("")
    @JvmStatic
    var signKey: String = CryptoUtils.decode("")
    @JvmStatic
    var clientSecret: String = CryptoUtils.decode("")
}
