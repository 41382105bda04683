package app.printing

import io.ktor.network.tls.certificates.KeyStoreBuilder
import java.net.InetAddress
import mk.ebar.management.services.PosService

/**
 * The POS's self-signed certificate: under the service's key store name and password, for
 * localhost and the addresses the POS has on its networks.
 */
class CertificateConfigurer(
    private val service: PosService,
    private val ids: List<Any>,
) : (KeyStoreBuilder) -> Unit {
    override fun invoke(builder: KeyStoreBuilder) {
        builder.certificate(service.keyStoreName) {
            password = service.keyStorePassword
            domains = listOf("localhost")
            ipAddresses = ids.map { InetAddress.getByName(it.toString()) } + InetAddress.getLoopbackAddress()
        }
    }
}
