/*
 * Asks a backup host for a subtitle download URL, then downloads the encrypted archive and
 * decrypts it into an output folder. fetchSubtitleUrl runs the signed request on TaskRunner.
 * SubtitleUrlCallback retries on another host after a failure, or passes the URL to
 * downloadSubtitle. SubtitleFileCallback decrypts the finished file. The done callback marks the
 * end of the URL lookup, not of the download.
 */
package app.remote

import android.text.TextUtils
import app.cinema.atv.AppConfig2
import app.net.http.HttpClient
import app.net.http.SubtitleCrypto
import com.android.cinema.MyApp
import com.android.cinema.bean.SubtitleBean
import com.google.gson.Gson
import okhttp3.Request
import crypto.CryptoUtils
import files.FileUtils
import tasks.TaskRunner
import java.io.File

class SubtitleLoader {

    interface SubtitleDoneCallback { fun onDone() }

    fun fetchSubtitleUrl(xcId: Int, callback: SubtitleDoneCallback) {
        TaskRunner.getInstance().execute { requestSubtitleUrl(xcId, callback) }
    }

    fun requestSubtitleUrl(xcId: Int, callback: SubtitleDoneCallback) {
        val domain = MyApp.getInstance().getRandomBackupUrl()
        val uid = AppConfig2.uid
        // Seconds since the epoch: toLong applies to the literal before the division, so this is
        // millis / 1000L.
        val timestamp = System.currentTimeMillis() / 1000.toLong()
        // 签名：由 uid 和时间戳派生密钥，加密 "uid-xcId"
        val aesKey = CryptoUtils.digest(uid + timestamp + "SIGN_SALT_PLACEHOLDER").substring(0, 16)
        // For uid "42" and xcId 7 the encrypted plain text is "42-7".
        val hashedXcId = CryptoUtils.encrypt(uid + "-" + xcId, aesKey, "SIGN_IV_PLACEHOLDER")
        val payload = LinkedHashMap<String, Any>()
        val dataPayload = LinkedHashMap<String, Any>().apply {
            put("xc_id", xcId)
            put("timestamp", timestamp)
            put("sign", hashedXcId)
        }
        payload["header"] = "getSubtitleUrl"
        payload["uid"] = uid
        payload["data"] = dataPayload
        val json = Gson().toJson(payload)
        HttpClient.getInstance().post<SubtitleBean>(json, domain, SubtitleUrlCallback(domain, this, xcId, callback))
    }

    fun downloadSubtitle(url: String, xcId: Int) {
        val outPath = File(MyApp.getInstance().filesDir, "output")
        val outDir = File(outPath, xcId.toString())
        // An existing output/<xcId> folder skips the download, so an entry is fetched again only
        // once that folder is gone.
        if (outDir.exists()) return
        if (!outPath.exists()) FileUtils.createDirectory(outPath.absolutePath)
        val fileName = "$xcId.tar.gz.enc"
        val subtitleDir = File("${MyApp.getInstance().filesDir}/subtitle")
        if (!subtitleDir.exists()) FileUtils.createDirectory(subtitleDir.absolutePath)
        val fileDir = File("${MyApp.getInstance().filesDir}/subtitle/$xcId")
        if (!fileDir.exists()) FileUtils.createDirectory(fileDir.absolutePath)
        // For xcId 7 the file lands at filesDir/subtitle/7/7.tar.gz.enc and is later decrypted
        // into filesDir/output.
        val encFile = File("${fileDir.absoluteFile}/$fileName")
        HttpClient.getInstance().download(url, encFile.absolutePath, SubtitleFileCallback(encFile, xcId, outPath))
    }

    class SubtitleUrlCallback(private val domain: String, private val loader: SubtitleLoader, private val xcId: Int, private val callback: SubtitleDoneCallback) : HttpClient.HttpCallback<SubtitleBean>() {
        override fun onFailure(request: Request?, exception: Exception?) {
            MyApp.backupDomains.remove(domain)
            if (MyApp.backupDomains.isNotEmpty()) {
                loader.requestSubtitleUrl(xcId, callback)
            } else {
                exception?.printStackTrace()
                // With no hosts left the caller is still told the lookup is done, so it is not
                // left waiting.
                callback.onDone()
            }
        }

        override fun onSuccess(bean: SubtitleBean) {
            // Only a failed request retries; a reply whose error is not "success", or whose URL is
            // empty, ends the lookup without a download.
            if ("success" == bean.error) {
                if (!TextUtils.isEmpty(bean.data.url)) {
                    loader.downloadSubtitle(bean.data.url, xcId)
                }
            }
            // Runs once downloadSubtitle returns, whatever happened there; SubtitleFileCallback is
            // not tied to this callback.
            callback.onDone()
        }
    }

    // 下载完成且文件大于 2KB 时解密解压到输出目录
    class SubtitleFileCallback(private val target: File, private val xcId: Int, private val outputDir: File) : HttpClient.HttpCallback<String>() {
        override fun onFailure(request: Request?, exception: Exception) {
            exception.printStackTrace()
        }

        override fun onSuccess(body: String?) {
            // A file of 2048 bytes or less is not decrypted, while a 3000-byte file is; the
            // encrypted file stays where it is either way.
            if (target.exists() && target.length() > 2048L) {
                SubtitleCrypto.decrypt(target, xcId.toString(), outputDir)
            }
        }
    }
}
