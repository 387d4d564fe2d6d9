/*
 * Android creates content providers during app start, before Application.onCreate, so this
 * onCreate is where the SDK core is initialized. It reaches PlanktonCoreManager through a Hilt
 * entry point on the application context and calls initialize() each time the provider is created.
 */
package io.zentetia.plankton.internal

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.zentetia.plankton.manager.PlanktonCoreManager

/**
 * Started by Android with the application: starts the SDK. It serves no data.
 */
internal class PlanktonInitProvider : ContentProvider() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    internal interface InitEntryPoint {
        fun coreManager(): PlanktonCoreManager
    }

    override fun onCreate(): Boolean {
        // context!! throws if the provider has no context. The application context is used because
        // the entry point is looked up on the application's singleton component.
        EntryPoints.get(context!!.applicationContext, InitEntryPoint::class.java).coreManager().initialize()
        // Returning true tells Android that the provider loaded.
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}
