/*
 * A property delegate that keeps one value in a lazily opened private SharedPreferences file under
 * a fixed key. Long, String, Int, Boolean and Float use the native accessors. Any other type is
 * Java-serialized, URL-encoded and stored as a String. Reads branch on the default's type and
 * writes on the new value's type, so both must match for a key.
 */
package cn.jalbeza.talki.app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import cn.jalbeza.talki.app.MyApp
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import kotlin.reflect.KProperty

class PrefsDelegate<T>(val name: String, private val default: T) {

    // 反序列化
    private fun <A> deserialize(data: String): A {
        val decodedData = URLDecoder.decode(data, "UTF-8")
        // ISO-8859-1 turns each char back into exactly one byte, which undoes the byte-to-char
        // step in serialize.
        val byteData = decodedData.toByteArray(charset = Charset.forName("ISO-8859-1"))
        val byteArrayInputStream = ByteArrayInputStream(byteData)
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        val obj = objectInputStream.readObject()
        objectInputStream.close()
        byteArrayInputStream.close()
        return obj as A
    }

    // 读取SharedPreferences中存储的值
    private fun readPref(key: String, defaultValue: T): T = with(prefs()) {
        // The branch is picked from the default's runtime type, not from what is actually stored
        // under the key.
        val res: Any? = when (defaultValue) {
            is Long -> getLong(key, defaultValue)
            is String -> getString(key, defaultValue)
            is Int -> getInt(key, defaultValue)
            is Boolean -> getBoolean(key, defaultValue)
            is Float -> getFloat(key, defaultValue)
            else -> {
                // A missing key falls back to the serialized default, so the read returns an
                // object rebuilt from the default.
                val json = getString(key, serialize(defaultValue))
                if (json == null) {
                    null
                } else {
                    deserialize<T?>(json)
                }
            }
        }

        // A null result throws here instead of being returned.
        res!! as T
    }

    @SuppressLint("CommitPrefEdits")
    private fun writePref(key: String, value: T) = with(prefs().edit()) {
        // Objects of other types need to be Serializable, or writeObject in serialize throws.
        when (value) {
            is Long -> putLong(key, value)
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            else -> putString(key, serialize(value))
        }
    }.apply()

    private fun <A> serialize(obj: A): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(obj)
        // Every byte maps to one ISO-8859-1 char, so any byte sequence survives the round trip.
        // URL encoding then turns it into plain ASCII text.
        val data = byteArrayOutputStream.toString("ISO-8859-1")
        val res = URLEncoder.encode(data, "UTF-8")
        objectOutputStream.close()
        byteArrayOutputStream.close()
        return res
    }

    // 存储数据的Delegates接口实现
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = readPref(name, default)
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = writePref(name, value)

    // 伴生对象用于管理SharedPreferences操作
    companion object {

        // SharedPreferences文件名
        private val file_name = "wan_android_file"

        // 延迟获取SharedPreferences对象
        private val prefsLazy: Lazy<SharedPreferences> = lazy {
            // This needs MyApp's context to be ready on the first property access.
            MyApp.getContext().getSharedPreferences(file_name, Context.MODE_PRIVATE)
        }

        // 私有方法获取SharedPreferences对象
        private fun prefs() = prefsLazy.value

        // These helpers skip the delegates and work on the same file by raw key.
        fun remove(key: String) = prefs().edit().remove(key).apply()

        fun contains(key: String): Boolean = prefs().contains(key)

        fun getAll(): Map<String, *> = prefs().all

        fun clear() = prefs().edit().clear().apply()

    }
}
