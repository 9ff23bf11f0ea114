/*
 * Shows the subscribe layout and clears its website text for builds that AppConfig flags as
 * cinema, kids or no-website; other builds keep the layout's text.
 */
package com.android.cinema.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.SubscribeBinding
import config.AppConfig

class SubscribeActivity : AppCompatActivity() {
    lateinit var binding: SubscribeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SubscribeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // when(true) takes the first branch whose listed flag is true.
        when (true) {
            AppConfig.sCinemaBuild,
            AppConfig.sKidsBuild,
            AppConfig.sKidsBuild,
            AppConfig.sNoWebsiteBuild -> {
                binding.websiteText.text = ""
            }
            else -> {
                // do nothing
            }
        }
    }
}
