/** Stand-ins for outside code; each file says at its top what it stands for. */
package stubs;
