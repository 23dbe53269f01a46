package com.ralterix.android.word.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import app.prefs.UserDataStore
import app.user.api.DictionaryViewModel
import app.user.api.UserRequestBlock
import com.ralterix.android.repository.network.api.model.UserInfoResponse
import com.ralterix.android.word.ui.mine.LoginActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The stored user for the screens: the login gate, the user flow of the home and Mine tabs, and the
 * reload of the user's assets from the backend into the user's DataStore.
 */
class UserInfoViewModel : ViewModel(), KoinComponent {
    private val store: UserDataStore by inject()
    private val repository: DictionaryViewModel by inject()

    /** The stored user, again on each change. */
    val userState: Flow<UserInfoResponse> get() = store.stateFlow()

    /** Whether the stored session is a logged-in user's (a guest's is not). */
    fun isLoggedIn(@Suppress("UNUSED_PARAMETER") context: Context): Boolean =
        runBlocking { store.dataStore.data.first()[UserDataStore.loggedIn] } == true

    /** The login gate: true for a logged-in user; a guest gets the login screen and false. */
    fun checkLogin(context: Context): Boolean {
        if (isLoggedIn(context)) return true
        val intent = Intent(context, LoginActivity::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return false
    }

    /** Reloads the user's assets (VIP, expiry, uses left, gift taken) into the user's DataStore. */
    suspend fun loadUserInfo() {
        UserRequestBlock(repository, null)()
    }
}
