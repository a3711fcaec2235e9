package unnamed;

//One round over the words of a CipherState
interface BlockTransform {

    /**
     * The result is written into the caller's output array rather than returned.
     */
    void transform(byte[] input, byte[] output);
}
