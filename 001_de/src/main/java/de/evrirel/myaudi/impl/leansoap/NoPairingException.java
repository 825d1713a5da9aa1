/*
 * Exception that carries a pairing status integer besides the usual error code and message.
 */
package de.evrirel.myaudi.impl.leansoap;

public class NoPairingException extends AudiSOAPClientException {
   NoPairingException(int pErrorCode, String pErrorMsg, int pairingStatus) {
      super(pErrorCode, pErrorMsg);
      this.pairingStatus = pairingStatus;
   }
   final int pairingStatus;
}
