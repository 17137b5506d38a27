// Stand-in for the Credential Manager's exceptions: any failure, the user cancelled, no credential.
package K

open class h_2(message: String?) : Exception(message)

class f_2 : h_2("cancelled")

class m_2 : h_2("no credential")
