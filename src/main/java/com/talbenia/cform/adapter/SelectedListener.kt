/*
 * Callback receiving the search user whose drop-down row was clicked.
 */
package com.talbenia.cform.adapter

import com.talbenia.cform.entity.FormSearchUser

interface SelectedListener {
    fun onSelectedListener(user: FormSearchUser.SearchUser)
}
