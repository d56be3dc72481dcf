// Stands for Lottie's LottieNetworkFetcher provider as the fused app.delegate.KindDispatcher's
// fetch role is given it (not stored).
package providers

interface Provider
