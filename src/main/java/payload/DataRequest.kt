package payload

/**
 * The request platform.compat.RemoteSyncSource.upload takes; the interface is implemented and called nowhere in the
 * app, so no member of this type is used and none is declared.
 */
interface DataRequest
