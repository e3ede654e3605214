// Stand-in for kotlinx.coroutines' FlowCollector (not a dependency): a(value) emits one value to the collector.
package Z4

fun interface c_2 {
    suspend fun a(value: Any?)
}
