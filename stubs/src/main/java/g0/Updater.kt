// Stand-in for Compose runtime's Updater under the shrunk package name g0: the members of q3_2.
package g0

class Updater : q3_2()
