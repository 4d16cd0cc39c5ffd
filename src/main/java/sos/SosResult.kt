package sos

/**
 * Reply to an SOS top-up or a friends-and-family change; callers only need to know one came back.
 */
class SosResult
