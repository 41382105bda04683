/*
 * Builds a key store from the service and ids, writes it to disk with the service's password, and
 * returns the same store.
 */
package app.printing

import io.ktor.network.tls.certificates.buildKeyStore
import io.ktor.network.tls.certificates.saveToFile

import java.io.File
import java.security.KeyStore

import mk.ebar.management.services.PosService

class KeyStoreFileBuilder(
    private val service: PosService,
    private val ids: List<Any>,
    private val keyFileProvider: Lazy<File>,
) : () -> KeyStore {
    override fun invoke(): KeyStore = buildKeyStore(CertificateConfigurer(service, ids)).also {
        // The lazy file is resolved here, on the first save.
        it.saveToFile(keyFileProvider.value, service.keyStorePassword)
    }
}
