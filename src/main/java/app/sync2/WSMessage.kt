/*
 * Frames each sync message as an action byte, an eight-byte id and a payload whose layout depends
 * on the action. write emits the action ordinal and id, then lets a SizedWritable payload write
 * itself or writes other payloads as one UTF string. The companion's read reverses this and picks
 * the payload class from the action byte. The stream carries no field names or lengths, so each
 * read branch must consume fields in exactly the order the matching payload class writes them.
 */
package app.sync2

import app.event.ChangesData
import app.event.InitialData
import app.event.SyncData
import app.logging.StreamUtils
import java.io.DataInputStream
import java.io.DataOutput

data class WSMessage(val action: MessageType = MessageType.AUTH, val id: Long = 0L, val payload: Any = "") : SizedWritable {

    companion object MessageReader {
        private val logger = app.logging.LoggerFactory.create(NoOpLambda())

        /**
         * Returns null when the first byte is not a valid action; a truncated stream makes the
         * DataInputStream reads throw EOFException instead.
         */
        fun read(stream: DataInputStream): WSMessage? {
            val actionByte = stream.readByte()

            val action: MessageType
            // The byte is an enum ordinal, so the order of MessageType's constants is part of the
            // wire format. With, say, five constants, bytes 0 to 4 are accepted and 5 or -1 are
            // rejected here.
            if (actionByte < 0 || actionByte >= MessageType.values().size) {
                logger.warn(">", InvalidActionMessage(actionByte, MessageType.values()))
                return null
            } else {
                action = MessageType.values()[actionByte.toInt()]
            }

            val id = stream.readLong()

            // The when is used as an expression over the enum, so every new MessageType constant
            // needs its own branch here or the code will not compile.
            val payload: Any = when (action) {
                MessageType.AUTH -> {
                    val dbHash = stream.readUTF()
                    val dbVersion = stream.readInt()
                    val deviceUUID = stream.readUTF()
                    val authentication: String = stream.readUTF()
                    WSAuthRequest(dbHash, dbVersion, deviceUUID, authentication)
                }
                MessageType.AUTH_RESPONSE -> {
                    val databaseTime = stream.readLong()
                    val authentication = stream.readUTF()
                    // readUTF always yields a String, so an error sent as null arrives here as an
                    // empty string.
                    val error = stream.readUTF()
                    WSAuthResponse(databaseTime, authentication, error)
                }
                MessageType.SUBSCRIBE_SYNC -> {
                    val context = stream.readUTF()
                    val scope = stream.readUTF()
                    val contextId = stream.readLong()
                    val reset = stream.readBoolean()
                    val fromRelativeTime = stream.readLong()
                    WSSubscribeRequest(context, scope, contextId, reset, fromRelativeTime)
                }
                MessageType.INIT_FETCH -> {
                    val context = stream.readUTF()
                    val scope = stream.readUTF()
                    val contextId = stream.readLong()
                    val from = stream.readLong()
                    val to = stream.readLong()
                    WSFetchRequest(context, scope, contextId, from, to)
                }
                MessageType.INIT_DATA -> {
                    val context = stream.readUTF()
                    val scope = stream.readUTF()
                    val contextId = stream.readLong()
                    WSData(context, scope, contextId, InitialData.read(stream))
                }
                MessageType.SYNC -> {
                    val context = stream.readUTF()
                    val scope = stream.readUTF()
                    val contextId = stream.readLong()
                    val latestServerChange = stream.readLong()
                    // The count is read first, then that many records are decoded; a count of zero
                    // gives an empty list.
                    val records = (0 until stream.readInt()).map { RecordData.read(stream) }
                    WSSync(context, scope, contextId, ChangesData(records, latestServerChange))
                }
                MessageType.UNSUBSCRIBE_SYNC -> {
                    val context = stream.readUTF()
                    val scope = stream.readUTF()
                    val contextId = stream.readLong()
                    WSUnsubscribeRequest(context, scope, contextId)
                }
                // Text-only actions carry one UTF string, the form write produces for String
                // payloads.
                MessageType.CHECK_LOCK -> {
                    stream.readUTF()
                }
                MessageType.LOCK -> {
                    stream.readUTF()
                }
                MessageType.SYNC_DATA -> {
                    val fromTime = stream.readLong()
                    val toTime = stream.readLong()
                    // A flag byte of 1 means InitialData follows; any other value, such as 0,
                    // means it was omitted and nothing more is read for it.
                    val initialData = stream.readByte().let {
                        if (it.toInt() == 1) InitialData.read(stream) else null
                    }
                    // Same flag scheme: on 1, the latest change time comes before the record count
                    // and the records.
                    val simpleChanges = stream.readByte().let {
                        if (it.toInt() == 1) {
                            val latestTime = stream.readLong()
                            val records = (0 until stream.readInt()).map { RecordData.read(stream) }
                            ChangesData(records, latestTime)
                        } else null
                    }
                    SyncData(initialData, simpleChanges, fromTime, toTime)
                }
                MessageType.FETCH_DATA -> {
                    stream.readUTF()
                }
                MessageType.WARNING -> {
                    stream.readUTF()
                }
                MessageType.ERROR -> {
                    stream.readUTF()
                }
                MessageType.INFO -> {
                    stream.readUTF()
                }
                MessageType.PING -> {
                    stream.readUTF()
                }
            }
            return WSMessage(action, id, payload)
        }
    }

    override fun estimateSize(): Long = 1 + 4 + when (payload) {
        is SizedWritable -> payload.estimateSize()
        else -> 5L
    }

    override fun write(oos: DataOutput) {
        // Only the low eight bits are written and read treats the byte as signed. Ordinals above
        // 127 would come back negative and be rejected.
        oos.writeByte(action.ordinal)
        oos.writeLong(id)
        when (payload) {
            is SizedWritable -> {
                payload.write(oos)
            }
            is String -> {
                // An empty string is sent as a single space, so the receiver gets " " rather than
                // an empty payload.
                oos.writeUTF(payload.ifEmpty { null } ?: " ")
            }
            else -> {
                // Any other payload is flattened to its log text, so the receiving side can only
                // get it back as a String.
                oos.writeUTF(with(StreamUtils) { payload.toLogString() })
            }
        }
    }
}
