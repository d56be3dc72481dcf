// Stands for an obfuscated Sesl app-bar binding base (p.b3_2), as ClickActionListener kind 8 reads it.
package p

abstract class b3_2
