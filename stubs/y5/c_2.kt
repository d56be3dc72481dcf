// Stands for Lottie's mutable pair key (y5.c_2), as androidx.lifecycle.c1_2 kind 4 (the font asset manager) keeps it.
package y5

class c_2
