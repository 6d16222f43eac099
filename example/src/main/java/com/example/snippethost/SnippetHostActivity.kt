/*
 * The host screen: starts the kit, reads the snippets of res/raw/snippets.json (each result names its type in
 * layout_config.snippet_type and holds its data under that type) and shows them in a RecyclerView.
 */
package com.example.snippethost

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.init.SnippetCommonsUIKit
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.getCommonSnippetsDeserializerTypeHelper

class SnippetHostActivity : AppCompatActivity() {

    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SnippetCommonsUIKit.initialize(applicationContext, HostBridge, HostConfig, HOST_TAG)
        recyclerView = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@SnippetHostActivity)
            adapter = SnippetAdapter(readSnippets())
        }
        setContentView(recyclerView)
    }

    private fun readSnippets(): List<UniversalRvData> {
        val json = resources.openRawResource(R.raw.snippets).bufferedReader().use { it.readText() }
        return hostGson.fromJson(json, JsonObject::class.java).getAsJsonArray("results").flatMap { result ->
            val snippet = result.asJsonObject
            val type = snippet.getAsJsonObject("layout_config").get("snippet_type").asString
            when (val data: Any? = hostGson.fromJson(snippet.get(type), getCommonSnippetsDeserializerTypeHelper(type))) {
                is SnippetItemListResponse<*> -> data.itemList.orEmpty().map { item ->
                    // the API's radio button data becomes the display data its renderer shows
                    if (item is RadioButton3Data) ZRadioButton3Data.create(item) else item as UniversalRvData
                }
                else -> listOf(data as UniversalRvData)
            }
        }
    }
}
