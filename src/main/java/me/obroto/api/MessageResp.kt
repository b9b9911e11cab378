package me.obroto.api

/** The server's JSON answer. */
class MessageResp(val message: String?)
