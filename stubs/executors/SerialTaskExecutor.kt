// The name app.reflection.BaseDecoder gives WorkManager's SerialExecutor: the real one.
package executors

typealias SerialTaskExecutor = androidx.work.impl.utils.taskexecutor.SerialExecutor
