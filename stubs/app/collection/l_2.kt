// Stands for a kotlin-stdlib collections helper (app.collection.l_2.C), as BackgroundTaskContinuation
// kind 2 calls it on a non-empty list of mappings; taken to be first() (a guess: the helper is not
// in the tree).
package app.collection

object l_2 {
    @JvmStatic
    fun C(list: List<*>): Any? = list.first()
}
