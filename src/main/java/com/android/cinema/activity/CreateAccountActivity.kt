package com.android.cinema.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import prefs.Prefs
import app.binding.CreateAccountBinding
import app.cinema.atv.AppConfig2
import app.net.http.AppUtils
import app.net.http.ToastUtils
import app.remote.EmailUpdater
import app.remote.FeedbackSender
import app.remote.GuestAccountProvider
import com.android.cinema.MyApp
import com.android.cinema.R
import com.android.cinema.base.BaseActivity
import com.android.cinema.bean.AccountBean

@Suppress("DEPRECATION")
class CreateAccountActivity : BaseActivity() {
    lateinit var mBinding: CreateAccountBinding
    fun attemptCreateAccount() {

        val email = findViewById<EditText>(R.id.ed_email).text.toString()
        if (!AppUtils.isValidEmail(email)) {
            ToastUtils.show(getString(R.string.please_entry_valid_email))
            return
        }

        val emailConfirm = findViewById<EditText>(R.id.ed_confirm_email).text.toString()
        if (!AppUtils.isValidEmail(emailConfirm)) {
            ToastUtils.show(getString(R.string.please_entry_valid_confirm_email))
            return
        }

        if (email != emailConfirm) {
            ToastUtils.show(getString(R.string.email_is_inconsistent))
            return
        }

        val password = findViewById<EditText>(R.id.ed_password).text.toString()
        if ((TextUtils.isEmpty(password) || password.length < 10)) {
            ToastUtils.show(getString(R.string.password_is_compliant))
            return
        }

        val name = findViewById<EditText>(R.id.ed_name).text.toString()
        if ((TextUtils.isEmpty(name))) {
            ToastUtils.show(getString(R.string.please_entry_your_name))
            return
        }
        val surName = findViewById<EditText>(R.id.ed_surname).text.toString()
        if ((TextUtils.isEmpty(surName))) {
            ToastUtils.show(getString(R.string.please_entry_your_surname))
            return
        }

        // 限制每天发送邮件数量
        var now = System.currentTimeMillis()
        var lastSendEmailTime = (Prefs.get("VTBWT1JGOUZUVUZKVEY5VVNVMUY", 0) as Number).toLong()
        if (now - lastSendEmailTime > 24*60*60*1000) {
            Prefs.put("VTBWT1JGOUZUVUZKVEY5RFQxVk9WQQ", 0)
        }

        var sendEmailCount = Prefs.get("VTBWT1JGOUZUVUZKVEY5RFQxVk9WQQ", 0) as Int
        if (sendEmailCount == 0) {
            Prefs.put("VTBWT1JGOUZUVUZKVEY5VVNVMUY", System.currentTimeMillis())
        }
        if (sendEmailCount > 3) {
            ToastUtils.show("Sorry, Too many emails were sent today")
            return
        }

        mBinding.progressBar.visibility = View.VISIBLE
        val message = "Email: $email \n Password: $password \n Name: $name \n Surname: $surName"
        GuestAccountProvider(me).getAccountInBackground(object : GuestAccountProvider.GuestCallback {
            override fun onSuccess(vodusername: String, vodpassword: String) {
                FeedbackSender().sendEmailInBackground(email, message, object : FeedbackSender.Callback {
                    override fun onSuccess() {
                        EmailUpdater().updateEmail(email, object : EmailUpdater.EmailCallback {
                            override fun onSuccess() {
                                handler.post { mBinding.progressBar.visibility = View.VISIBLE }
                                // 保存发送邮件的数量
                                sendEmailCount += 1
                                Prefs.put("VTBWT1JGOUZUVUZKVEY5RFQxVk9WQQ", sendEmailCount)
                                MyApp.getInstance().loadUrls()
                                // 保存客户vod账号
                                MyApp.account2 = AccountBean().also {
                                    // 当前app-Id
                                    it.anyName = "exampleapp"
                                    it.Url = MyApp.getRandomUrl()
                                    it.username = vodusername
                                    it.password = vodpassword
                                }
                                finish()
                                Intent(me, LoginHboActivity::class.java).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    putExtra("email", email)
                                }.also { intent ->
                                    startActivity(intent)
                                }
                                ToastUtils.show("Account created successfully")

                            }

                            override fun onError() {
                                handler.post { hideProgress() }
                                ToastUtils.show("Account creation failed, please try again later")
                            }

                        })

                    }

                    override fun onError() {
                        handler.post { hideProgress() }
                        ToastUtils.show("Account creation failed, please try again later")
                    }

                })
            }

            override fun onError() {
                handler.post { hideProgress() }
                ToastUtils.show("Account creation failed, please try again later")
            }

        })
    }

    private fun hideProgress() {
        mBinding.progressBar.visibility = View.GONE
    }

    override fun initViews() {

        if (AppConfig2.isEnjoyCinema || AppConfig2.isEnjoyKids || AppConfig2.isSexy || AppConfig2.isTigerCinema) {
            mBinding.enjoyView.visibility = View.GONE;
            mBinding.productNameView.visibility = View.VISIBLE
            mBinding.productNameView.text = AppConfig2.LOGO;
            mBinding.productNameView.setTextColor(Color.WHITE);
        }

        // 1 创建账号按钮
        findViewById<Button>(R.id.bt_create_account).setOnClickListener {
            attemptCreateAccount();
        }

        // 2 暗码显示切换按钮
        val showPassword = findViewById<ImageButton>(R.id.ib_pswShow)
        val passwordEdit = findViewById<EditText>(R.id.ed_password)
        showPassword.setOnClickListener {
            showPassword.isActivated = !showPassword.isActivated
            if (showPassword.isActivated) {
                passwordEdit.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                passwordEdit.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = CreateAccountBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initViews()
    }
}
